/*
 * Scans visitor QR codes with the camera through the ZBar scanner and shows the decoded visitor in
 * a list over the preview. startPreview opens the camera, builds the scanner, and stacks a
 * CameraPreview and an inflated overlay inside the cameraPreview frame. Frames go to previewCb,
 * while autoFocusCB and doAutoFocus refocus every second. A frame that decodes to five
 * pipe-separated fields stops the camera, builds a Person and shows it through QRAdapter. The
 * previewing flag and a null mCamera tell the other paths that scanning has stopped.
 */
package com.quarodor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quarodor.Adapter.QRAdapter;
import com.quarodor.Extra.CameraPreview;
import com.quarodor.Extra.Person;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class QRCodeActivity extends Activity implements OnClickListener {

	private Camera mCamera;
	private CameraPreview mPreview;
	private Handler autoFocusHandler;

	private boolean previewing = true;
	private boolean hasFlash;

	Camera.Parameters params;

	ImageScanner scanner;
	Button btnScanCode, btnScanCodeList,cancel;
	LayoutInflater controlInflater = null;
	ProgressDialog pd;
	RelativeLayout rel;
	FrameLayout preview;
	ListView lv;
	QRAdapter qradapter;
	String siteQrcode;
	ArrayList<Person> arrPerson = new ArrayList<Person>();
	boolean isScanned = false;

	static {
		// The native iconv library is loaded once, when the class is first used, before any
		// scanner is created.
		System.loadLibrary("iconv");

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_qr_code);

		startPreview();

	}

	public void startPreview() {
		autoFocusHandler = new Handler();
		mCamera = getCameraInstance();
		// Without a camera (in use by another app, or no permission) there is nothing to scan.
		if (mCamera == null) {
			Toast.makeText(this, "Camera is not available", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// A restarted preview focuses again; a scan or release had cleared this.
		previewing = true;
		// The flash check is stored, but flash mode is forced off below in any case.
		hasFlash = getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

		/* Instance barcode scanner */
		scanner = new ImageScanner();
		// Symbol type 0 applies the setting to every symbology. A density of 3 on both axes makes
		// the scanner sample every third line.
		scanner.setConfig(0, Config.X_DENSITY, 3);
		scanner.setConfig(0, Config.Y_DENSITY, 3);
		params = mCamera.getParameters();
		params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		mCamera.setParameters(params);

		// The preview is wired to previewCb and autoFocusCB, so both callbacks need scanner and
		// autoFocusHandler set up before this line.
		mPreview = new CameraPreview(this, mCamera, previewCb, autoFocusCB);
		preview = (FrameLayout) findViewById(R.id.cameraPreview);
		preview.addView(mPreview);

		controlInflater = LayoutInflater.from(getBaseContext());
		View viewControl = controlInflater
				.inflate(R.layout.cameraoverlay, null);
		// Each call adds a fresh overlay and rebinds lv, rel and the buttons to it. A restart from
		// btnScanCode therefore works on the new overlay's views.
		preview.addView(viewControl);
		cancel = (Button) viewControl.findViewById(R.id.btncancel);
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		lv = (ListView) viewControl.findViewById(R.id.qrListView);
		rel = (RelativeLayout) viewControl.findViewById(R.id.relative);
		btnScanCode = (Button) viewControl.findViewById(R.id.btnScanCode);
		btnScanCodeList = (Button) viewControl.findViewById(R.id.btnScanList);

		// The scan button stays disabled until releaseCamera has freed the camera, because it only
		// restarts a released one.
		btnScanCode.setEnabled(false);
		btnScanCode.setFocusable(false);
		btnScanCode.setOnClickListener(this);
		btnScanCodeList.setOnClickListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing frees the camera for other apps and ends the screen, so no paused state with a
		// held camera survives.
		releaseCamera();
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		releaseCamera();
		finish();
	}

	/** A safe way to get an instance of the Camera object. */
	public static Camera getCameraInstance() {
		Camera c = null;
		try {
			// Camera.open() opens the first back-facing camera. Any exception leaves c null, which
			// startPreview treats as no camera.
			c = Camera.open(); // attempt to get a Camera instance
		} catch (Exception e) {
		}
		return c; // returns null if camera is unavailable
	}

	private void releaseCamera() {
		if (mCamera != null) {
			// Clearing previewing stops the doAutoFocus loop at its next run.
			previewing = false;
			btnScanCode.setEnabled(true);
			btnScanCode.setFocusable(true);

			btnScanCodeList.setEnabled(true);
			btnScanCodeList.setFocusable(true);

			Camera.Parameters parameters = mCamera.getParameters();
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			mCamera.setParameters(parameters);
			mCamera.stopPreview();
			// The preview callback is removed before release so no frame reaches previewCb for a
			// released camera. Setting mCamera to null makes a second call do nothing.
			mCamera.setPreviewCallback(null);
			mPreview.getHolder().removeCallback(mPreview);
			mCamera.release();
			mCamera = null;
		}
	}

	public void addToList(Person newEntry) {
		// Clearing first leaves the list with only the newest scanned person, so the adapter shows
		// a single entry.
		arrPerson.clear();
		if (!arrPerson.contains(newEntry)) {
			arrPerson.add(newEntry);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnScanList:

			lv.setVisibility(View.VISIBLE);
			rel.setVisibility(View.GONE);
			releaseCamera();
			preview.removeView(mPreview);

			break;

		case R.id.btnScanCode:

			// Only a released camera is restarted, so pressing the button while scanning does
			// nothing.
			if (mCamera == null) {
				startPreview();
				rel.setVisibility(View.GONE);
			}

			break;

		}

	}

	private Runnable doAutoFocus = new Runnable() {
		public void run() {
			// The loop keeps going only while previewing is true.
			if (previewing)
				mCamera.autoFocus(autoFocusCB);
		}
	};

	Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
		public void onPreviewFrame(byte[] data, Camera camera) {
			Camera.Parameters parameters = camera.getParameters();
			Size size = parameters.getPreviewSize();

			// "Y800" reads the frame's leading luminance bytes as an 8-bit grayscale image of the
			// preview size.
			Image barcode = new Image(size.width, size.height, "Y800");

			barcode.setData(data);

			int result = scanner.scanImage(barcode);

			// A nonzero result means at least one symbol was found.
			if (result != 0) {
				SymbolSet syms = scanner.getResults();
				// siteQrcode holds this scan's symbols only, with a space after each symbol.
				siteQrcode = null;
				for (Symbol sym : syms) {
					if (siteQrcode != null)
						siteQrcode = siteQrcode + sym.getData() + " ";
					else
						siteQrcode = sym.getData() + " ";
				}

				// A visitor's card holds five pipe-separated fields, "1|N|M|E|C". Any other code is
				// passed over and scanning goes on.
				String[] str = siteQrcode.trim().split("\\|", -1);
				if (str.length != 5) {
					return;
				}
				Log.v("newStr", Arrays.toString(str));

				// Callbacks stop at once so no further frame is decoded.
				previewing = false;
				mCamera.setPreviewCallback(null);
				mCamera.stopPreview();

				// The fields map by position: id, name, mobile, email, company.
				Person pr = new Person();
				pr.setId(str[0]);
				pr.setName(str[1]);
				pr.setMobileNumber(str[2]);
				pr.setEmail(str[3]);
				pr.setCompanyName(str[4]);

				lv.setVisibility(View.VISIBLE);
				rel.setVisibility(View.GONE);

				// previewing is already false here. releaseCamera also re-enables both buttons so
				// a new scan can be started.
				releaseCamera();
				preview.removeView(mPreview);

				addToList(pr);
				// The adapter is rebuilt around the one-entry list on every successful scan.
				if (arrPerson != null) {
					qradapter = new QRAdapter(QRCodeActivity.this, arrPerson);
					lv.setAdapter(qradapter);
					qradapter.notifyDataSetChanged();
				}

			}
		}
	};

	// Mimic continuous auto-focusing
	Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
			// Each finished focus schedules the next one 1000 ms later. Together with doAutoFocus
			// this forms a loop that runs while previewing stays true.
			autoFocusHandler.postDelayed(doAutoFocus, 1000);
		}
	};

	/**
	 * The background step returns null. All the work happens on the UI thread in onPostExecute,
	 * using the last scan's siteQrcode.
	 */
	class ReadersAsync extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... args) {
			return null;

		}

		@Override
		protected void onPostExecute(String file_url) {

			try {
				// The scanned text is written to a .vcf file in external storage and opened with a
				// vCard viewer. Any failure is swallowed and the activity stays open.
				File sampleFile = new File(Environment
						.getExternalStorageDirectory(), "vibrant_kutch.vcf");
				FileWriter fw = new FileWriter(sampleFile);
				fw.write(siteQrcode);
				fw.close();
				Intent intent = new Intent();
				intent.setAction(android.content.Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(sampleFile), "text/x-vcard");
				startActivity(intent);
				finish();

			} catch (Throwable t) {

			}

		}

	}

}
