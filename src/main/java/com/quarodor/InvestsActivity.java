/*
 * Shows one investment topic at a time on a single screen, switched from a popup menu anchored to
 * a button. onCreate looks up the views once into fields. Each press of the button builds a new
 * PopupMenu, and its item listener rewrites the shared description text, the display image and the
 * visibility of four extra text views. Only item2 and item3 show the four extra views. Every other
 * handled item hides them, so the extra views depend only on the last item chosen. item4 sends a
 * view intent for a remote PDF instead and leaves the text and image as they were.
 */
package com.quarodor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

/**
 * View references are looked up once in onCreate and reused by the menu listener for every later
 * selection, so they must not be reassigned elsewhere while the menu can fire.
 */
public class InvestsActivity extends Activity{
/**
 * Anchor of the popup; pressing it is the only way the content on this screen changes.
 */
Button btnSlidemenu ;
/**
 * txtHot, txtThriving and their two description views form one group: every case in the menu
 * switch sets all four to the same visibility, never one alone.
 */
TextView txtHot;
TextView txtThriving;
TextView txtThrivingDescr;
TextView txtHotDescr;
/**
 * iv and tv are the image and description that every content case except item4 overwrites, so they
 * always show the most recent content item chosen.
 */
ImageView iv;
TextView tv;
	

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every id looked up below must exist in this layout; findViewById returns null for a
		// missing id, and the first call on that field, at the latest inside the menu listener,
		// then throws NullPointerException.
		setContentView(R.layout.act_invests);
		btnSlidemenu=(Button)findViewById(R.id.btnSlideMenu);
		iv = (ImageView)findViewById(R.id.imgDisplay);
		tv = (TextView)findViewById(R.id.txtDescr);
		txtHot =(TextView)findViewById(R.id.txtHot);
		txtHotDescr=(TextView)findViewById(R.id.txtHotDescr);
		txtThriving =(TextView)findViewById(R.id.txtThriving);
		txtThrivingDescr =(TextView)findViewById(R.id.txtThrivingDescr);
		
		// The anonymous listeners read the fields when clicked, not when created, so they see the
		// views bound just above.
		btnSlidemenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new menu is built on every press, so nothing from an earlier popup, such as a
				// previous listener, carries over.
				PopupMenu menu =new PopupMenu(InvestsActivity.this , btnSlidemenu);
				// Items come from the splash menu resource. An item there with no matching case
				// below does nothing but is still reported as handled, and a case whose id the
				// resource lacks can never run.
				menu.getMenuInflater().inflate(R.menu.splash, menu.getMenu());
				menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						
						// Each case sets the description, the image and the four extra views
						// together, so the screen never mixes parts of two topics. The one
						// exception is item4, which leaves the description and image alone.
						switch (item.getItemId()) {
						
						// Trade topic: the text is taken from a string resource, and the extra
						// group is hidden.
						case R.id.item0:
							tv.setText(getResources().getString(R.string.trade));
							iv.setImageResource(R.drawable.trade);
							txtThriving.setVisibility(View.GONE);
							txtHot.setVisibility(View.GONE);
							txtHotDescr.setVisibility(View.GONE);
							txtThrivingDescr.setVisibility(View.GONE);
							break;
							
						// Special economic zone topic; it uses the same pattern as item0, with a
						// different string and drawable.
						case R.id.item1:
							tv.setText(getResources().getString(R.string.special_economics_zone));
							iv.setImageResource(R.drawable.sp_economicas);
							txtThriving.setVisibility(View.GONE);
							txtHot.setVisibility(View.GONE);
							txtHotDescr.setVisibility(View.GONE);
							txtThrivingDescr.setVisibility(View.GONE);
							break;
							
						// item2 is one of the only two cases that make the extra group visible, so
						// the special investment topic is the only one that shows those four
						// views.
						case R.id.item2:
							tv.setText(getResources().getString(R.string.special_investment));
							iv.setImageResource(R.drawable.sp_investment);
							txtThriving.setVisibility(View.VISIBLE);
							txtHot.setVisibility(View.VISIBLE);
							txtHotDescr.setVisibility(View.VISIBLE);
							txtThrivingDescr.setVisibility(View.VISIBLE);
							break;
							
						// Identical to item2: same string, same image, extra group visible. Both
						// menu entries therefore produce the same screen, and a change to one must
						// be repeated in the other to keep them alike.
						case R.id.item3:
							tv.setText(getResources().getString(R.string.special_investment));
							iv.setImageResource(R.drawable.sp_investment);
							txtThriving.setVisibility(View.VISIBLE);
							txtHot.setVisibility(View.VISIBLE);
							txtHotDescr.setVisibility(View.VISIBLE);
							txtThrivingDescr.setVisibility(View.VISIBLE);
							break;
							
						case R.id.item4:
							
							// ACTION_VIEW with a web URI lets the system choose the handling app,
							// such as a browser or a PDF viewer, so this screen does not open the
							// document itself.
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("http://www.indextb.com/documents/ind-policy.pdf"));
							// Without an app that can open the URI, the user is told so.
							try {
								startActivity(intent);
							} catch (ActivityNotFoundException e) {
								Toast.makeText(InvestsActivity.this, "No app can open this document", Toast.LENGTH_SHORT).show();
							}
							
							// The extra group is hidden whether or not the viewer started. tv and
							// iv keep whatever the previous choice set, so on return the screen
							// still shows that earlier topic, or the layout's initial content if
							// nothing was chosen yet.
							txtThriving.setVisibility(View.GONE);
							txtHot.setVisibility(View.GONE);
							txtHotDescr.setVisibility(View.GONE);
							txtThrivingDescr.setVisibility(View.GONE);
							
							break;
							
						// The next two cases follow the resource-backed pattern of item0: one
						// string, one drawable, extra group hidden.
						case R.id.item5:
							tv.setText(getResources().getString(R.string.land_of_oppr));
							iv.setImageResource(R.drawable.land_op);
							txtThriving.setVisibility(View.GONE);
							txtHot.setVisibility(View.GONE);
							txtHotDescr.setVisibility(View.GONE);
							txtThrivingDescr.setVisibility(View.GONE);
							break;
							
						case R.id.item6:
							tv.setText(getResources().getString(R.string.geographic_location));
							iv.setImageResource(R.drawable.geographic);
							txtThriving.setVisibility(View.GONE);
							txtHot.setVisibility(View.GONE);
							txtHotDescr.setVisibility(View.GONE);
							txtThrivingDescr.setVisibility(View.GONE);
							break;
							
						// From item7 on, the description is an inline literal rather than a string
						// resource, so this text is edited here, not in the resource files.
						case R.id.item7:
							// Each "\n\n" between pieces leaves a blank line between points.
							// Because the pieces are joined with +, a missing newline at the end
							// of one piece runs its text into the next point.
							tv.setText("The government of Gujarat intends to invest - USD 3.28 billion in textile industry in "
									+"next 5 years which will also help create 1 million jobs in the sector\n\n"
							                +"Gujarat's Contribution\n\n"
									+"- Largest producer (33%) with production of 93 lac bales in 2012-13 and exporter (60%) of cotton in the country\n\n"
									+"- 50% of the country's art silk fabric is produced in Surat\n\n"
									+"- Largest producer of denim in India (65%)\n\n"
									+"- Highest number of medium and large textile processing houses (over 600)\n\n"
									+"- Contributes to over one-fourth of the country's technical textile output\n\n"
									+"- Largest manufacturer of man made and filament fabric\n\n"
									+"- 2nd largest decentralized power loom concentrating state (50,000 looms (cotton)/8 lakh filament)");
							// The image is set after the text, but both happen in the same click
							// callback, so the user sees them change together.
							iv.setImageResource(R.drawable.spinning);
							txtThriving.setVisibility(View.GONE);
							txtHot.setVisibility(View.GONE);
							txtHotDescr.setVisibility(View.GONE);
							txtThrivingDescr.setVisibility(View.GONE);
							break;
							
						// Pharmaceutical topic: an inline literal, with a single "\n" then "\n"
						// after the opening sentence, giving the same blank line as "\n\n".
						case R.id.item8:
							tv.setText("Gujarat, an established manufacturing base - for bulk drugs and formulations, is "
							                +"poised to capture global opportunities to become a Global Pharmaceuticals Hub.\n"
							                +"\n"
							                +"Turnover of Gujarat Pharmaceutical industry was worth USD 7.8 billion in 2013-14.\n\n"
									+"- 5,585 manufacturing licenses; Home to - 40% of CRO in the country\n\n"
									+"- 40% of machinery for Pharma sector manufactured by Gujarat\n\n"
									+"- Largest Manufacturer of I.V. sets in India; Only manufacturer of Balsum\n\n"
									+"- 70% of cardiac stents & 50% of intraocular lenses manufactured in Gujarat\n\n"
									+"- Only manufacturer of a digestive enzyme, Pink Papain, in the world\n\n"
									+"- 58% of orthopedic implants manufactured in Gujarat\n\n"
									+"- Only manufacturer of ranitidine hydrochloride in the country\n\n"
									+"- 40% of India's CRAMS companies\n\n"
									+"- Gujarat contributes 40% to India's total pharmaceutical production\n\n"
									+"- Pharma exports from Gujarat in 2013 stood at USD 2.83 billion ( 28% of India's "
									+"pharma export)\n\n"
									+"- Pharma sector provides employment to around 75,000 people\n\n"
									+"- Annual turnover of the Biotechnology sector is USD 200 million\n\n"
									+"- Presence of more than 50 Biotechnology companies and 66 support organizations");
							// As in every content case, the extra group is hidden, because only
							// item2 and item3 show it.
							iv.setImageResource(R.drawable.global_pharm);
							txtThriving.setVisibility(View.GONE);
							txtHot.setVisibility(View.GONE);
							txtHotDescr.setVisibility(View.GONE);
							txtThrivingDescr.setVisibility(View.GONE);
							break;
							
						case R.id.item9:
							
							// Energy topic: bullet points separated by blank lines. The non-ASCII
							// quote characters in the literal are part of the Java string and are
							// shown as written.
							tv.setText("- Gujarat contributes - 15 percent to India’s renewable energy basket.\n\n"
							                                   +"- Gujarat has the highest solar generation potential in India of around 69,000 MW (Installed "
							   		                       +"capacity: 889 MW as on 31-03-2014)\n\n"
							                                   +"- Gujarat has Asia’s first and the largest solar park with a capacity of 590 MW at Charanka (274 "
							                                   +"MW commissioned till May, 2014). The “Solar Park” also has capacity to generate 100MW of Wind "
							                                   +"Power making it the World’s biggest solar-wind hybrid par\n\n" 
							                                   +"- Government of India declared Gandhinagar as a “Model Solar City” (5MW Gandhinagar Grld connected Solar rooftop project)*\n\n"
							                                   +"- Gujarat has initiated the world’s first canal-based solar power project in Mehsana district\n\n"
							                                   +"- Gujarat has the second largest wind power plant installed capacity 3352 MW as on 31-03-2014) in India. Gujarat has a gross potential of "
							                                   +"10,000 MW of wind power generation\n\n"
							                                   +"- Gujarat is house to India’s first and Asia’s biggest power plant based on biomass gasification\n\n"
							                                   +"- Gujarat’s long coastline has a potential of tidal based power-project of 200 MW to 300 MW capacity\n\n"
							                                   +"- Potential Geothermal electricity resources are available in the Cambay basin area");
							// This drawable pairs with the item9 text; text and image are tied
							// only by sitting in the same case.
							iv.setImageResource(R.drawable.pioneering);
							txtThriving.setVisibility(View.GONE);
							txtHot.setVisibility(View.GONE);
							txtHotDescr.setVisibility(View.GONE);
							txtThrivingDescr.setVisibility(View.GONE);
							break;
							
						case R.id.item10:
							
							// Technology topic: single "\n" lines form the numbered sublist, and
							// "\n\n" separates the points and the two titled sections that follow.
							tv.setText("- Gujarat is one of the most e-Ready states in the country and has been a pioneer in " 
							                                      +"leveraging ICT to:\n"
							                                      +" 1. Improve service delivery\n"
							                                      +" 2. Increase transparency & efficiency in government administration\n"
							                                      +" 3. Empower the citizens\n\n"
							                                      +"- Gujarat is the leading state in India recording e-Transactions and accounts for "
							                                      +"over 21% of all e-Transactions recorded on ‘ETaal’, India’s National e-Services "
							                                      +"Dashboard.\n\n"
							                                      +"- Gujarat has one of the highest tele-density in India: 90.32% (TRAI as on 28-04-2014) and excellent broadband connectivity across state.\n\n"
							                                      +"- Gujarat is one of the most m-Governed state in India which has introduced several mobile applications for providing better governance to "
							                                      +"its Citizens.\n\n"
							                                      
							                                      +"Investor Facilitation Portal\n\n"
							                                      +"- Investor facilitation portal (IFP) serves as a centralized system to facilitate investors to prepare and submit investment applications online.\n"
							                                      +"- The IFP portal provides a single window for interaction between the investors and Government departments.\n\n"
							                                      +"- Klosks to provide assistance and support to investor tratemity at all district locations in the state.\n\n"
							                                      +"- Investors are also offered sactor-wise guldance as well as services like application status alerts through mail.\n\n"				                      
							                                      +"Investor Support System\n\n"
							                                      +"- Investor Support System (ISS) facilitates investors in identifying suitable "
							                                      +"locations for setting up industry in Gujarat in a scientific way.\n"
							                                      +"- It facilitates faster clearances and saves time and efforts of the investors."
							                                      +"\n\n"
							                                      +"- It helps Government provide equal development opportunities in the remotest "
							                                      +"location the state.");
							// The extra group is hidden here too, so a visit to item2 or item3
							// does not leave those views showing after this choice.
							iv.setImageResource(R.drawable.harnessing);
							txtThriving.setVisibility(View.GONE);
							txtHot.setVisibility(View.GONE);
							txtHotDescr.setVisibility(View.GONE);
							txtThrivingDescr.setVisibility(View.GONE);
							break;
							
						case R.id.item11:
							
							// Tourism topic, built from short literal pieces; each piece lacks a
							// trailing space only where the next one begins with one.
							tv.setText("- Gujarat boasts of over 3500 years of history, natural and cultural delights, "
							                                      +"fairs and festivals, beaches, temples, holy sites coupled with the "
									                              +"warmth of its people\n\n"
									                              +"- The famous 'Rani ki Vav', an intricately constructed 11th century "
							                                      +"step well, situated in the town of patan in Gujarat is a UNESCO "
									                              +"world heritage site.\n\n"
									                              +"- The minute and exquisite carvings on this vav is one of the "
							                                      +"finest specimens of its kind.\n\n"
									                              +"- Navratri, especially in Gujarat, is celebrated with a panache and "
							                                      +"fervor not seen anywhere in India.\n\n"
									                              +"- The 'Champaner-pavagadh archaeological park', located in panchmahal "
							                                      +"district is a UNESCO world heritage site, the heritage site is studded "
									                              +"with forts with bastions starting from the hills of pavagadh, and "
							                                      +"extending into the city of champaner.\n\n"
									                              +"- Number of Tourist arrivals in gujarat is experiencing a strong "
							                                      +"growth with the Gujarat Tourism Sector Performing better than the country average.\n\n"
							                                      +"- The gross flow during the year 2013-14 was approximately 28.79 "
							                                      +"million.\n\n"
							                                      +"- The growth in international routist arrivals as a CAGR of 14.74% since 2005"
							                                      +" in Gujarat can be attributed to the growing prominence of the state as a major business hub.\n\n"
							                                      +"- Domestic Tourism Primarily led by tourists from within the state countries - 77% followed by tourist arrivals from other indian "
							                                      +"states which stands at - 21%.");
							// Same closing steps as the other inline-text cases: set the image,
							// hide the four extra views.
							iv.setImageResource(R.drawable.exciting);
							txtThriving.setVisibility(View.GONE);
							txtHot.setVisibility(View.GONE);
							txtHotDescr.setVisibility(View.GONE);
							txtThrivingDescr.setVisibility(View.GONE);
							break;

						case R.id.item12:
							
							// Investment region topic, the longest text. Within a list, items end
							// with one "\n"; sections end with "\n\n", which gives a blank line
							// before the next heading.
							tv.setText("Dholera Special Investment Region ('Dsir') Opening New Horizons For Economic Development\n\n"
							                                       +"The Dholera Special Investment Region ('DSIR') aims to be a global center of industrial excellence and economic activity which is "
							                                       +"supported by world class infrastructure. DSIR was one of the first Special Investment Regions (‘SIR') in the state after the SIR Act was passed "
							                                       +"in Gujarat\n\n"
							                                       +"Proposed Economic Activity Mix at DSIr Entails Development Of 9,225 Hectares of land up to 2040)\n\n"
							                                       +"Components of Proposed Economic Activity Mix:\n\n"
							                                       +"- Heavy Engineering\n"
							                                       +"- Automobiles & Auto Ancillary\n"
							                                       +"- Electronics, Hi-tech and Emerging Technologies, High value addition industries\n"
							                                       +"- Pharmaceuticals & Biotechnology\n\n"
							                                       +"This economic activity mix is expected to employ approximately 342,400 workers\n\n"
							                                       +"- Metals & Metallurgical Products\n"
							                                       +"- General Manufacturing (Packaging, Ceramics, Plastic Products, Technical Textiles, "
							                                       +"Machine Tools)\n"					          		                       
							                                       +"- Agro & Food Processing\n"
							                                       +"- IT/ ITeS\n\n"										                
							                                       +"Dholera Sir: Intelligent, Efficient, Connected and Robust Infrastructure\n\n"
							                                       +"- Total Area: 920 Sq. Km\n"
							                                       +"- Developable Area: 567.39 Sq. Km\n"
							                                       +"- High Access Corridor: City Center, Industrial, Logistic, Knowledge & IT, Recreation & Sports, Entertainment\n\n"
							                                       +"World-Class Infrastructure & Connectivity\n\n"
							                                       +"- International Airport & Sea Port in the vicinity\n"
							                                       +"- Close to Gujarat International Finance Tech City (GIFT)\n"
							                                       +"- Close to Petrochemicals and Petroleum Inv. Region (PCPIR)\n"
							                                       +"- Logistic support of the Dedicated Freight Corridor (DMIC)\n"
							                                       +"- Benefits of the high impact Delhi Mumbai Industrial Corridor (DMIC)\n"
							                                       +"- The work on the central spine road has already started\n"
							                                       +"- 1700 hectare land allotted for adjoining Airport\n"
							                                       +"- 1700 hectare land allotted for adjoining Airport\n"
							                                       +"- Notification issued for delineation of 879 Sq. Km of Area as DSIR Development Plan sanctioned\n"
							                                       +"- Town Planning Scheme (TPS) no. 1 and 2 sanctioned\n\n"
							                                       +"Infrastructure Development Opportunities\n\n"
							                                       +"- Development of Dholera SIR airport and airstrip on a PPP basis\n"
							                                       +"- Development of the surrounding regions near the airport in terms of civic infrastructure like townships, "
							                                       +"knowledge cities, hospital, water, sanitation, tourism, and hospitality\n"
							                                       +"- Industrial parks & Cargo handling facilities\n"
							                                       +"Setting up the metro rail system\n"
							                                       +"- Smart City & Eco - City Projects\n"
							                                       +"- Development as a multi-modal transportation hub due to lesser distance to all the north Indian States");
							// Last handled id. An id past item12 has no case and leaves the screen
							// unchanged.
							iv.setImageResource(R.drawable.dholera_sir);
							txtThriving.setVisibility(View.GONE);
							txtHot.setVisibility(View.GONE);
							txtHotDescr.setVisibility(View.GONE);
							txtThrivingDescr.setVisibility(View.GONE);
							break;

						}
						// true marks every click as consumed, including ids with no case, so the
						// event is not passed on to other handlers.
						return true;
					}
				});
				// show makes the menu appear anchored to the button; it closes once an item is
				// chosen.
				menu.show();
			}
		});
		
	}

}
