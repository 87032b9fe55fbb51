/*
 * Writes one changed setting and a snapshot of every other tracked setting into a
 * SharedPreferences file named by a string resource. It then commits the file and tells Android's
 * BackupManager that the data changed. The other values come from GlobaleDaten (the sidebar
 * settings) and DataRepository (form fields, quick-start lists, parking vehicle ids and
 * per-vehicle checklists). Each snapshot value is skipped when its key equals the changed key, so
 * the new value is not overwritten. The saving flag turns away any call that arrives while a save
 * is running.
 */
package datenbank;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.kbm.R;

import java.util.ArrayList;

public class SettingsBackup 
{
	Context context;
	GlobaleDaten globalData;
	
	BackupManager backupManager;
	DataRepository store;
	
	/**
	 * True while saveSetting is working; a call that arrives then does no work and returns true.
	 */
	boolean saving = false;
	
	public SettingsBackup(Context context, GlobaleDaten globalData)
	{
		this.context = context;
		this.globalData = globalData;
		
		backupManager = new BackupManager(this.context);
		store = new DataRepository(this.context);
	}
	
	public boolean saveSetting(String key, String neu_wert)
	{
		if(!saving)
		{
			saving = true;
			
			SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.google_backup_api_key), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// The new value is written first, and each block below skips its own key so this value
			// stays.
			editor.putString(key, neu_wert);
			
			//Sichere alle Einstellungen auf Google
			//Sidebar Fahrzeugausgabe
			if(!key.equals("einstellung_fzg_anz")) editor.putString("einstellung_fzg_anz",globalData.getVehicleSidebarSettings()[0]);

			//Sidebar Fahrzeugsortierung
			if(!key.equals("einstellung_fzg_sortierung")) editor.putString("einstellung_fzg_sortierung",globalData.getVehicleSidebarSettings()[1]);

			//Formularfelder
			if(!key.equals("einstellung_form"))
			{
				String[] formularfelder = store.getFormularfelder();
				// Exactly the first 15 form fields are joined with commas, so the repository must
				// return at least 15 entries.
				editor.putString("einstellung_form", formularfelder[0]+','+formularfelder[1]+','+formularfelder[2]+','+formularfelder[3]+
													 ','+formularfelder[4]+','+formularfelder[5]+','+formularfelder[6]+','+formularfelder[7]+
													 ','+formularfelder[8]+','+formularfelder[9]+','+formularfelder[10]+','+formularfelder[11]+
													 ','+formularfelder[12]+','+formularfelder[13]+','+formularfelder[14]);
			}
			
			//Schnellstart-Activitynamen
			if(!key.equals("einstellung_schnellstart_activity"))
			{
				ArrayList<String[]> navListen = store.getNavigationLists();
				String listenEintrag = "";
				// Index 0 of the activity and icon lists is skipped; for example, {"x","A","B"} is stored
				// as "A,B".
				for(int i = 1; i < navListen.get(1).length; i++) 
				{
					if(i == 1) listenEintrag = navListen.get(1)[i];
					else listenEintrag = listenEintrag + "," + navListen.get(1)[i];
				}
				editor.putString("einstellung_schnellstart_activity", listenEintrag);
			}
			
			//Schnellstart-IconIds
			if(!key.equals("einstellung_schnellstart_icon"))
			{
				ArrayList<String[]> navListen = store.getNavigationLists();
				String listenEintrag = "";
				// The icon ids skip index 0 in the same way as the activity names.
				for(int i = 1; i < navListen.get(0).length; i++) 
				{
					if(i == 1) listenEintrag = navListen.get(0)[i];
					else listenEintrag = listenEintrag + "," + navListen.get(0)[i];
				}
				editor.putString("einstellung_schnellstart_icon", listenEintrag);
			}
			
			//Schnellstart-IDs
			if(!key.equals("einstellung_schnellstart_id"))
			{
				// The ids keep index 0 and are joined with ";"; for example, {"a","b"} becomes
				// "a;b".
				ArrayList<String[]> navListen = store.getNavigationLists();
				String listenEintrag = "";
				for(int i = 0; i < navListen.get(2).length; i++) 
				{
					if(i == 0) listenEintrag = navListen.get(2)[i];
					else listenEintrag = listenEintrag + ";" + navListen.get(2)[i];
				}
				editor.putString("einstellung_schnellstart_id", listenEintrag);
			}
			
			//Parkplatz
			//FahrzeugIDs
			if(!key.equals("ParkplatzFZGNummer")) editor.putString("ParkplatzFZGNummer",store.getParkplatzFzgIds());
			//Fahrzeuginfos, auch wenn die FahrzeugIDs gespeichert werden (ein zuletzt geparktes Fahrzeug)
			{
				// A comma-separated id list: "3,7" gives ["3","7"], "5" gives ["5"], and "" skips
				// every checklist.
				String besetzte_parkplaetze = store.getParkplatzFzgIds(); //Liste aller genutzten Indizes für Fahrzeuginfos
				String[] checklistenIds = {""};
				if(!besetzte_parkplaetze.equals(""))
				{
					if(besetzte_parkplaetze.contains(",")) checklistenIds = besetzte_parkplaetze.split(",");
					else checklistenIds[0] = besetzte_parkplaetze;
					
					for(int i = 0; i < checklistenIds.length; i++)
					{
						//Checklisten
						if(!key.equals(checklistenIds[i]))
						{
							// Each checklist is stored under its own vehicle id as the key, and is
							// skipped when that id is the key being changed.
							String[] checklist = store.getParkplatzChecklist(checklistenIds[i]);
							// The note is joined with "," too, so "," and "'" are stripped from it (as the checklist's save does).
							checklist[1] = checklist[1].replace(",", "").replace("'", "");
							// The id comes first, followed by checklist entries 0 to 25 joined
							// with commas; for id "3" that gives "3,<0>,…,<25>".
							String checklistenText = checklistenIds[i] + "," + checklist[0] + "," + checklist[1] + "," + checklist[2] + "," + checklist[3] + "," + checklist[4] +"," + checklist[5] +"," + 
							 						 checklist[6]  + "," + checklist[7] + "," + checklist[8] + "," + checklist[9] + "," + checklist[10] +"," + checklist[11] + "," + checklist[12] + "," + 
													 checklist[13] + "," + checklist[14] + "," + checklist[15] + "," + checklist[16] +"," + checklist[17] +"," + checklist[18] + "," + 
													 checklist[19] + "," + checklist[20] + "," + checklist[21] + "," + checklist[22] +"," + checklist[23] +"," + checklist[24] + "," + 
													 checklist[25];
							editor.putString(checklistenIds[i], checklistenText);
						}
					}
				}
			}
			
			//Commiten und damit Speichern der Daten
			editor.commit();
			// Called after the commit, so the backup that is scheduled reads the values already
			// written.
			backupManager.dataChanged();

			saving = false;
		}
		
		// False means the save ran; true means it was turned away because another save was still
		// running.
		return saving;
	}
}
