/*
 * Screen for configuring a widget. onCreate prepares the database and reads a semicolon-separated
 * flag string from DataRepository into five slot settings. It then looks up the slot views and
 * attaches listeners to the five function slots, two layout choices, an opacity seek bar and a
 * save button. selectSlot redraws all five slots from those flags and the chosen position, while
 * the key and lifecycle handlers at the end act on navigation state shared with
 * NavigationActivity.
 */
package widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import datenbank.DataRepository;
import datenbank.DatabaseHelper;
import datenbank.GlobaleDaten;

import java.io.IOException;
import java.util.ArrayList;

public class ConfigurationWidget extends NavigationActivity {
	Activity activity = this;
	private PendingIntent pendingIntent2=null;
	/**
	 * alpha starts at 80 on Drawable's 0 to 255 scale and is applied to both preview backgrounds
	 * in onCreate.
	 */
	int alpha = 80, selectedLayout=0,  selectedPosition=0;
	GlobaleDaten FormState;
	ArrayList<Class> items;
	/**
	 * Replaced in onCreate by the split flag string; selectSlot reads indexes 0 to 4, so that
	 * string must hold at least five fields.
	 */
	String[] settings = new String[5];
	/**
	 * selectedPosition and selectedValue change only when selectSlot activates a slot; otherwise
	 * they keep their previous values.
	 */
	String selectedValue="0";

	SharedPreferences widgetPrefs;
	View line1,line2,line3,line4,line5;
	LinearLayout function1, function2, function3, function4, function5;
	ImageView newIcon, eveIcon, sliIcon, angIcon, parIcon, lightIcon, darkIcon;
	int appWidgetId;

	void selectSlot(int position)
	{
		// Every slot is first reset to its plain line, plain background and icon alpha 210, so an
		// earlier highlight is cleared.
		line1.setBackgroundResource(R.drawable.line_widget_configuration);
		function1.setBackgroundResource(R.drawable.widget_function);
		newIcon.setAlpha(210);


		line2.setBackgroundResource(R.drawable.line_widget_configuration);
		function2.setBackgroundResource(R.drawable.widget_function);
		eveIcon.setAlpha(210);

		line3.setBackgroundResource(R.drawable.line_widget_configuration);
		function3.setBackgroundResource(R.drawable.widget_function);
		sliIcon.setAlpha(210);

		line4.setBackgroundResource(R.drawable.line_widget_configuration);
		function4.setBackgroundResource(R.drawable.widget_function);
		angIcon.setAlpha(210);

		line5.setBackgroundResource(R.drawable.line_widget_configuration);
		function5.setBackgroundResource(R.drawable.widget_function);
		parIcon.setAlpha(210);

		// A flag of "0" marks the slot disabled: its line switches to the disabled drawable and
		// its icon drops to alpha 90.
		if(settings[0].equals("0"))
		{
			line1.setBackgroundResource(R.drawable.line_widget_configuration_disabled);
			newIcon.setAlpha(90);
		}
		if(settings[1].equals("0"))
		{
			line2.setBackgroundResource(R.drawable.line_widget_configuration_disabled);
			eveIcon.setAlpha(90);
		}
		if(settings[2].equals("0"))
		{
			line3.setBackgroundResource(R.drawable.line_widget_configuration_disabled);
			sliIcon.setAlpha(90);
		}
		if(settings[3].equals("0"))
		{
			line4.setBackgroundResource(R.drawable.line_widget_configuration_disabled);
			angIcon.setAlpha(90);
		}
		if(settings[4].equals("0"))
		{
			line5.setBackgroundResource(R.drawable.line_widget_configuration_disabled);
			parIcon.setAlpha(90);
		}


		// A slot becomes active only if the position matches and its flag is exactly "1"; for
		// example, selectSlot(3) with settings[2] equal to "0" leaves the selection fields
		// unchanged.
		if(position == 1 && settings[0].equals("1")) {
			line1.setBackgroundResource(R.drawable.line_widget_configuration_active);

			function1.setBackgroundResource(R.drawable.widget_function_active);
			newIcon.setAlpha(255);
			selectedPosition = position;
			selectedValue = FormState.getFunctionValues()[0];
		} else if(position == 2 && settings[1].equals("1")) {
			line2.setBackgroundResource(R.drawable.line_widget_configuration_active);
			function2.setBackgroundResource(R.drawable.widget_function_active);
			eveIcon.setAlpha(255);
			selectedPosition = position;
			selectedValue = FormState.getFunctionValues()[0];
		} else if(position == 3 && settings[2].equals("1")) {
			line3.setBackgroundResource(R.drawable.line_widget_configuration_active);
			function3.setBackgroundResource(R.drawable.widget_function_active);
			sliIcon.setAlpha(255);
			selectedPosition = position;
			selectedValue = FormState.getFunctionValues()[0];
		} else if(position == 4 && settings[3].equals("1")) {
			line4.setBackgroundResource(R.drawable.line_widget_configuration_active);
			function4.setBackgroundResource(R.drawable.widget_function_active);
			angIcon.setAlpha(255);
			selectedPosition = position;
			selectedValue = FormState.getFunctionValues()[0];
		} else if(position == 5 && settings[4].equals("1")) {
			line5.setBackgroundResource(R.drawable.line_widget_configuration_active);
			function5.setBackgroundResource(R.drawable.widget_function_active);
			parIcon.setAlpha(255);
			selectedPosition = position;
			// Slots 1 to 4 take function value 0, while slot 5 takes function value 1.
			selectedValue = FormState.getFunctionValues()[1];
		}


	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_configuration);
		initNavigation(activity);
		// FormState is the same object as the inherited appData, so changes made through either
		// name are shared.
		FormState = appData;
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		int height = metrics.heightPixels;
		int dpi = metrics.densityDpi;

		height = metrics.heightPixels/dpi;
		int width = metrics.widthPixels/dpi;


		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		// An IOException from createDatabase is only printed, and opening the database is
		// attempted anyway.
		try {
			myDbHelper.createDatabase();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		SQLiteDatabase db = null;
		try {
			myDbHelper.openDatabase();
			db = myDbHelper.getWritableDatabase();
		}catch(SQLException sqle){ throw  sqle; }
		// The connection is closed at once; DataRepository below is built from the activity, not
		// from db.
		db.close();


		DataRepository repository = new DataRepository(activity );
		String flags = repository.getAktuellesFlags();
		// For example, "1;1;0;1;1" gives five flags and leaves slot 3 disabled. String.split drops
		// trailing empty fields, so "1;1;1;;" yields only three.
		settings = flags.split(";");


		line1 = findViewById(R.id.view_line_1);
		line2 = findViewById(R.id.view_line_2);
		line3 = findViewById(R.id.view_line_3);
		line4 = findViewById(R.id.view_line_4);
		line5 = findViewById(R.id.view_line_5);

		function1 = (LinearLayout) findViewById(R.id.function_1);
		function2 = (LinearLayout) findViewById(R.id.function_2);
		function3 = (LinearLayout) findViewById(R.id.function_3);
		function4 = (LinearLayout) findViewById(R.id.function_4);
		function5 = (LinearLayout) findViewById(R.id.function_5);

		newIcon = (ImageView) findViewById(R.id.img_new);
		eveIcon = (ImageView) findViewById(R.id.img_eve);
		sliIcon = (ImageView) findViewById(R.id.img_sli);
		angIcon = (ImageView) findViewById(R.id.img_ang);
		parIcon = (ImageView) findViewById(R.id.img_par);

		lightIcon = (ImageView) findViewById(R.id.img_light);
		darkIcon = (ImageView) findViewById(R.id.img_dark);


		// Position 0 matches no slot, so this applies only the plain and disabled looks and
		// selects nothing.
		selectSlot(0);

		final LinearLayout l1 = (LinearLayout)findViewById(R.id.select_w);
		final LinearLayout l2 = (LinearLayout)findViewById(R.id.select_b);
		final LinearLayout l3 = (LinearLayout)findViewById(R.id.lay_light);
		final LinearLayout l4 = (LinearLayout)findViewById(R.id.lay_dark);


		function1.setOnClickListener(new FirstSlotClickListener(this));
		function2.setOnClickListener(new SecondSlotClickListener(this));
		function3.setOnClickListener(new ThirdSlotClickListener(this));
		function4.setOnClickListener(new FourthSlotClickListener(this));
		function5.setOnClickListener(new FifthSlotClickListener(this));

		l1.setOnClickListener(new Layout2SelectListener(this, l1,l2));
		l2.setOnClickListener(new Layout1SelectListener(this, l1,l2));


		l3.setBackgroundResource(R.drawable.background_widget);
		l4.setBackgroundResource(R.drawable.background_widget_dark);

		final SeekBar opa = (SeekBar)findViewById(R.id.widgetOpacity);
		opa.setOnSeekBarChangeListener(new LayoutAlphaListener(this, l3, l4));

		l3.getBackground().setAlpha(alpha);
		l4.getBackground().setAlpha(alpha);


		final ImageView btnSave = (ImageView) findViewById(R.id.button_ok);
		btnSave.setOnTouchListener(new PressTintListener(this, btnSave));
		btnSave.setOnClickListener(new SaveWidgetClickListener(this));

	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back clears navOpen and shows a confirmation dialog, consuming the key; what closing
		// does is left to CloseConfirmListener. Menu is consumed with no action, and other keys go
		// to NavigationActivity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			navOpen=false;
			AlertDialog alertDialog;
			alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(getString(R.string.app_name));
			alertDialog.setMessage("M\u00f6chten Sie die App wirklich beenden?");
			alertDialog.setButton("Ja",new CloseConfirmListener(this));
			alertDialog.setButton2("Nein", new NoOpDialogListener(this));  	
			alertDialog.setIcon(R.drawable.mylauncher);
			alertDialog.show();
			return true;
		}else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}else{
			return super.onKeyDown(keyCode, event);  
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each start empties the shared item list: the list FormState returns is cleared and then
		// set back.
		items=FormState.getItems(); items.clear(); FormState.setItems(items);
	}

	@Override
	public void onStop() {
		super.onStop();
		// needsRefresh, inherited from NavigationActivity, is cleared, and System.exit then ends
		// the whole process, discarding any static state.
		if (needsRefresh){
			needsRefresh=false;
			System.exit(0);
		}
	}

}
