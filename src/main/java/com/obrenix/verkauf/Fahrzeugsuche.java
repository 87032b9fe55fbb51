/*
 * Drives a vehicle search screen: each filter row opens a wheel popup whose options come from
 * fixed lists or from server requests, the chosen entry is stored into appData's shared search
 * arrays, and a count of matching vehicles is fetched and shown. onCreate picks the basic or
 * extended layout from module flag 12 and wires the rows. When a network is available it starts
 * MasterDataLoadTask (extended) or VehicleCountTask (basic), and the master data task starts the
 * count itself once it finishes. OptionsLoadTask fills fromOptions and toOptions through
 * loadOptions on a background thread, then shows the popup with the matching wheels, and
 * applyWheelSelection writes the wheel positions back. updateSearchLabels renders the stored
 * values and countVehicles turns the same arrays into POST parameters, so the index layout of
 * getSearchValues, getSelectionIndices and getRangeIndices must stay identical across these
 * methods.
 */
package com.obrenix.verkauf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import datenbank.MasterDataParser;

import net.HttpPostClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import obtefen.NewViewContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fahrzeugsuche extends NavigationActivity {
    TextView ueberschriftText;
    ImageView auswahlButton;
    ImageView neueSucheButton;
    ImageView suchenButton;
    ImageView menuButton;
    RelativeLayout clickBlockLayout;
    RelativeLayout spaceLayout;
    LinearLayout popupLayout;
    LinearLayout spinnerSingle, spinnerMulti, mwstRow;
    LinearLayout navigationBackground;

    String title;
    String message;
    String art;

    /**
     * Copies JSON arrays from server responses into the ArrayLists passed to fillList; shared by
     * MasterDataLoadTask and loadOptions.
     */
    MasterDataParser masterDataParser = new MasterDataParser();

    /**
     * Each object holds one section of the "stammdaten" response, read in MasterDataLoadTask; the
     * id arrays go to appData and the name arrays to the matching local lists below.
     */
    JSONObject airbagJson, ausstattungslinieJson, dachsystemJson, farbeJson, getriebeJson,
            interieurfarbeJson, klimaJson, kraftstoffJson, markenJson, polsterungJson, standorteJson,
            umweltplaketteJson, schadstoffJson, zustandJson, filialeJson;

    /**
     * Filled in parallel from the "modell_variante" response, so position i of the names matches
     * position i of the ids; the wheel shows them shifted by one because entry 0 is the
     * spinner_alle option.
     */
    ArrayList<String> modellVarianteNames = new ArrayList<String>();
    ArrayList<String> modellVarianteIds = new ArrayList<String>();
    ArrayList<String> airbagNames = new ArrayList<String>();
    ArrayList<String> ausstattungslinieNames = new ArrayList<String>();
    /**
     * Brand id of each equipment line, in the same order as ausstattungslinieNames;
     * MasterDataLoadTask compares it with the selected brand id to keep only that brand's lines.
     */
    ArrayList<String> ausstattungMarkeIds = new ArrayList<String>();
    ArrayList<String> markenIds = new ArrayList<String>();
    ArrayList<String> markenNames = new ArrayList<String>();
    ArrayList<String> dachsystemNames = new ArrayList<String>();
    ArrayList<String> farbeNames = new ArrayList<String>();
    ArrayList<String> getriebeNames = new ArrayList<String>();
    ArrayList<String> interieurNames = new ArrayList<String>();
    ArrayList<String> klimaNames = new ArrayList<String>();
    ArrayList<String> kraftstoffNames = new ArrayList<String>();
    ArrayList<String> polsterungNames = new ArrayList<String>();
    ArrayList<String> umweltplaketteNames = new ArrayList<String>();
    ArrayList<String> schadstoffNames = new ArrayList<String>();
    ArrayList<String> standorteNames = new ArrayList<String>();
    ArrayList<String> zustandNames = new ArrayList<String>();
    ArrayList<String> filialeNames = new ArrayList<String>();
    /**
     * Ids of the equipment lines kept for the selected brand; cleared and refilled on each master
     * data load, then written back as the app-wide Ausstattungslinie id list.
     */
    ArrayList<String> selectedAusstattungIds = new ArrayList<String>();
    /**
     * Set by loadOptions for the Modellvarianten filter and read right after it by OptionsLoadTask
     * to choose between the popup and the "no variant" dialog.
     */
    boolean noModellVarianten = false;

    /**
     * Index i names the equipment feature behind appData.getEquipmentFlags()[i]; countVehicles
     * sends indices 0 to 25, with 4, 5 and 6 handled apart for roof, climate and upholstery, and
     * updateSearchLabels builds the equipment label from the set flags.
     */
    String[] ausstattungNames = {"Navigationssystem", "Anh\u00E4ngerkupplung", "Einparkhilfe", "Leichtmetallr\u00E4der", "Schiebedach", "Klimaautomatik",
            "Leder", "Xenon", "ABS", "Alarmanlage", "Behindertengerecht", "Bordcomputer", "elektr. Fensterheber", "elektr. Sitzverstellung",
            "elektr. Wegfahrsperre", "Fahrschulfahrzeug", "Ex-Mietfahrzeug", "Nebelscheinwerfer", "Partikelfilter", "Scheckheft",
            "Servolenkung", "Sitzheizung", "Standheizung", "Taxi", "Tempomat", "Zentralverriegelung"};
    /**
     * Parallel to karosserieIds and to appData.getBodyTypeFlags(); position i in all three refers
     * to the same body type.
     */
    String[] karosserieNames = {"Limousine", "Van", "Roadster", "Gel\u00E4ndewagen", "Kombi", "Kleinwagen", "Coupe", "Sportstourer"};
    // server ids for each entry of karosserieNames
    String[] karosserieIds = {"1", "204,4", "7", "9,203,290,367", "2,288,42", "205", "6,206", "5"};
    /**
     * Comma-joined, sorted names of the chosen equipment features, rebuilt by each
     * updateSearchLabels call for the Ausstattung row.
     */
    String selectedFeatures = "";
    /**
     * Names of the chosen body types joined with ", ", rebuilt by each updateSearchLabels call for
     * the Art row.
     */
    String selectedKarosserie = "";

    /**
     * Comma-joined option names built by MasterDataLoadTask from the master data lists;
     * loadOptions passes them to buildOptions as customValues for the single-wheel filters.
     */
    String modellvarianteValues, airbagValues, ausstattungslinieValues, markeValues, dachsystemValues, farbeValues, filialeValues,
            getriebeValues, interieurValues, klimaValues, kraftstoffValues, polsterungValues, umweltplaketteValues, schadstoffValues,
            standorteValues, zustandValues;

    TextView markeText, modellText, modellVarianteText, kiloVonText, kiloSeparatorText, kiloBisText, erstVonText, erstSeparatorText, erstBisText,
            preisVonText, preisSeparatorText, preisBisText, kraftstoffText, leistungVonText, leistungSeparatorText, leistungBisText,
            getriebeText, huauVonText, huauSeparatorText, huauBisText, standortText, filialeText, farbeText, polsterungText, interieurText, anzahlSitzeText,
            anzahlTuerenText, vorbesitzerText, haendlerText, zustandText, klimaText, airbagText, dachsystemText, ausstattungslinieText,
            umweltplaketteText, schadstoffText, ausstattungText, artText, countText;

    TextView mwstText;

    LinearLayout markeRow, modellRow, modellVarianteRow, kiloRow, erstRow, preisRow, ausstattungRow, artRow, kraftstoffRow, leistungRow,
            getriebeRow, huauRow, standortRow, filialeRow, farbeRow, polsterungRow, interieurRow, anzahlSitzeRow, anzahlTuerenRow, vorbesitzerRow,
            haendlerRow, zustandRow, klimaRow, airbagRow, dachsystemRow, ausstattungslinieRow, umweltplaketteRow, schadstoffRow;

    /**
     * Each entry ends in " kW", which applyWheelSelection cuts off by dropping the last three
     * characters before storing; the "Bis" list is kept separate but holds the same values.
     */
    String leistungVonValues = "25 kW,35 kW,44 kW,55 kW,66 kW,74 kW,85 kW,96 kW,110 kW,147 kW,184 kW,222 kW,262 kW,296 kW,333 kW";
    String leistungBisValues = "25 kW,35 kW,44 kW,55 kW,66 kW,74 kW,85 kW,96 kW,110 kW,147 kW,184 kW,222 kW,262 kW,296 kW,333 kW";
    /**
     * Only used as the option list of the Haendlerfahrzeug filter in loadOptions.
     */
    String huauValues = "Ja,Nein";
    /**
     * Shared option list for the seat count, door count and previous owner filters.
     */
    String anzahlValues = "1,2,3,4,5,6,7,8";

    /**
     * Current options of the left or only wheel and of the right wheel; loadOptions replaces them
     * and the two adapters read them on every call, so a wheel always shows the latest arrays.
     */
    String[] fromOptions = {""};
    String[] toOptions = {""};
    /**
     * Brand and model names and ids from the "marken" and "modelle" requests; the name lists feed
     * the wheel and the id lists are read by applyWheelSelection one position lower than the wheel
     * index.
     */
    ArrayList<String> markenNameList = new ArrayList<String>();
    ArrayList<String> markenIdList = new ArrayList<String>();
    ArrayList<String> modellNameList = new ArrayList<String>();
    ArrayList<String> modellIdList = new ArrayList<String>();
    /**
     * Both filled from the same "ez" array, one for each wheel of the Erstzulassung range.
     */
    ArrayList<String> erstFromList = new ArrayList<String>();
    ArrayList<String> erstToList = new ArrayList<String>();

    /**
     * wheelMain serves the single-choice filters, wheelFrom and wheelTo the five range filters.
     */
    WheelView wheelMain;
    WheelView wheelFrom;
    WheelView wheelTo;
    /**
     * Last position read from wheelMain in applyWheelSelection; written there before each store.
     */
    int wheelSelectedIndex;

    ProgressDialog loadingDialog;
    Animation slideInAnimation;
    /**
     * Set up in onCreate to rescale the two button images from the files directory to the screen
     * density.
     */
    BitmapFactory.Options bitmapOptions;
    Bitmap resetButtonBitmap;
    Bitmap startButtonBitmap;

    /**
     * Attached to the wheels each time OptionsLoadTask opens the popup.
     */
    private OnWheelChangedListener changeListener = new FahrzeugsucheWheelChangeListener(this);

    ProgressBar progressBar9;
    LinearLayout anzahlLayout;

    RelativeLayout beliebigLayout, ausweisbarLayout, nichtAusweisbarLayout, platz1Layout, platz2Layout;
    /**
     * 0 sends an empty i_mwst_ausweisbar and shows no text, 1 sends "0" and 2 sends "1"; both
     * countVehicles and updateSearchLabels branch on these three values.
     */
    int mwstMode = 0;
    int searchCounter = 0;

    /**
     * Posts to the API URL in appData.getApiConfig()[0] with the action, the value of
     * getApiConfig()[1] as "hash" and the mandant id from resources, plus up to two optional
     * pairs. Returns the response body, or null when anything in the request throws, so callers
     * must handle null.
     */
    private String requestData(String action, String key1, String value1, String key2, String value2) {
        String receivedData = null;
        try {
            HttpPostClient Client = new HttpPostClient();
            Client.getBodyType();
            Map<String, Object> params = new LinkedHashMap<String, Object>();
            params.put("aktion", action);
            params.put("hash", appData.getApiConfig()[1]);
            params.put("m_id", getString(R.string.schnittstelle_mandant_id));
            // A null key skips its pair, so callers with fewer than two extra parameters pass null
            // for both key and value.
            if (key1 != null)
                params.put(key1, value1);
            if (key2 != null)
                params.put(key2, value2);
            receivedData = Client.post(this, new URL(appData.getApiConfig()[0]), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return receivedData;
    }

    /**
     * Builds the wheel options with the spinner_alle text as entry 0, followed by customValues
     * when given, otherwise by the joined genericValues. Example: genericValues ["A", "B"] and
     * null customValues give "<alle>,A,B" and so three entries; the real choices therefore sit at
     * wheel index 1 and up, which is why stored indices are later reduced by one to reach id
     * lists.
     */
    private String[] buildOptions(ArrayList<String> genericValues, String customValues) {
        String optionsString = getString(R.string.spinner_alle) + ",";
        // customValues wins whenever it is non-null, even if genericValues is given as well.
        if (customValues != null || genericValues == null)
            optionsString = optionsString + customValues;
        else
            optionsString = optionsString + joinList(genericValues);

        String[] allOptions = {""};

        // The string always ends up with at least one comma, so split is used; String.split drops
        // trailing empty strings, so an empty list yields just the one spinner_alle entry.
        if (optionsString != null) {
            if (optionsString.contains(","))
                allOptions = optionsString.split(",");
            else
                allOptions[0] = optionsString;
        } else
            allOptions = new String[0];

        return allOptions;
    }

    /**
     * Same as buildOptions but with a caller-chosen entry 0 such as "Von", "Bis" or "Beliebig";
     * those texts are later checked by equality as the "no bound" markers, so they must match the
     * literals used in countVehicles and updateSearchLabels.
     */
    private String[] buildOptionsWithDefault(ArrayList<String> genericValues, String customValues, String defaultValue) {
        String optionsString = defaultValue + ",";
        if (customValues != null || genericValues == null)
            optionsString = optionsString + customValues;
        else
            optionsString = optionsString + joinList(genericValues);

        String[] allOptions = {""};

        if (optionsString != null) {
            if (optionsString.contains(","))
                allOptions = optionsString.split(",");
            else
                allOptions[0] = optionsString;
        } else
            allOptions = new String[0];

        return allOptions;
    }

    /**
     * Joins with "," and no spaces; an empty list returns "".
     */
    private String joinList(ArrayList<String> values) {
        String returnValues = "";
        for (int i = 0; i < values.size(); i++) {
            if (i == 0)
                returnValues = values.get(i);
            else
                returnValues = returnValues + "," + values.get(i);
        }
        return returnValues;
    }

    /**
     * Reads fromOptions on each call rather than copying it, so the adapter must be created after
     * loadOptions has set the array for the current filter.
     */
    private class FromOptionsAdapter extends AbstractWheelTextAdapter {
        protected FromOptionsAdapter(Context context) {
            super(context, R.layout.wheel_item_time, 0);
            setItemTextResource(R.id.time_item);
        }

        @Override
        public int getItemsCount() {
            return fromOptions.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return fromOptions[index];
        }
    }

    /**
     * Same as FromOptionsAdapter but for toOptions; used only on wheelTo for the range filters.
     */
    private class ToOptionsAdapter extends AbstractWheelTextAdapter {
        protected ToOptionsAdapter(Context context) {
            super(context, R.layout.wheel_item_time, 0);
            setItemTextResource(R.id.time_item);
        }

        @Override
        public int getItemsCount() {
            return toOptions.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return toOptions[index];
        }
    }

    OnWheelScrollListener scrollListener = new FahrzeugsucheWheelScrollStateListener(this);

    /**
     * Runs on the VehicleCountTask background thread. It normalises the mileage and price values,
     * builds the full filter parameter map from the appData arrays, posts "fahrzeuganzahl" and
     * stores the "anzahl" field of the reply in result slot 5. It returns that slot as an int; on
     * any failure inside the try the slot keeps its earlier value, so the previous count is
     * returned.
     */
    private int countVehicles() {

        try {
            // Units are stripped before sending; "Von (0 km)" becomes "Von" and "5000 km" becomes
            // "5000". String.replace leaves a value without the suffix unchanged, so repeating
            // this here and in updateSearchLabels does no harm.
            if (appData.getSearchValues()[28].equals("Von (0 km)"))
                appData.setSearchValues(new String[] { appData.getSearchValues()[28].replace(" (0 km)", "") }, new int[] { 28 }); // fahrzeugsuche 28 (Kilometerstand Von)
            else
                appData.setSearchValues(new String[] { appData.getSearchValues()[28].replace(" km", "") }, new int[] { 28 }); // fahrzeugsuche 28 (Kilometerstand Von)
            appData.setSearchValues(new String[] { appData.getSearchValues()[29].replace(" km", "") }, new int[] { 29 }); // fahrzeugsuche 29 (Kilometerstand Bis)
            appData.setSearchValues(new String[] { appData.getSearchValues()[32].replace(" \u20ac", "") }, new int[] { 32 }); // fahrzeugsuche 32 (Preis Von)
            appData.setSearchValues(new String[] { appData.getSearchValues()[33].replace(" \u20ac", "") }, new int[] { 33 }); // fahrzeugsuche 33 (Preis Bis)

            HttpPostClient Client = new HttpPostClient();
            Client.getBodyType();
            Map<String, Object> params = new LinkedHashMap<String, Object>();
            params.put("aktion", "fahrzeuganzahl");

            params.put("hash", appData.getApiConfig()[1]);
            params.put("m_id", getString(R.string.schnittstelle_mandant_id));
            // Slot 24 holds the brand name shown to the user and slot 25 its server id; the id is
            // passed along with the spinner_alle text as the sentinel.
            params.put("i_marke", valueIfDifferent(appData.getSearchValues()[24], getString(R.string.spinner_alle), appData.getSearchValues()[25]));
            // The model id in slot 27 is only sent when both brand and model are chosen; with
            // either at spinner_alle an empty model is sent.
            if (appData.getSearchValues()[26].equals(getString(R.string.spinner_alle)) || appData.getSearchValues()[24].equals(getString(R.string.spinner_alle)))
                params.put("i_modell", "");
            else
                params.put("i_modell", appData.getSearchValues()[27]);
            // Each range bound is passed with its own sentinel: "Von" for the lower bounds,
            // "Beliebig" for the upper mileage and "Bis" for the upper price, matching entry 0 of
            // the lists built in loadOptions.
            params.put("i_kilometer_von", valueIfDifferent(appData.getSearchValues()[28], "Von", appData.getSearchValues()[28]));
            params.put("i_kilometer_bis", valueIfDifferent(appData.getSearchValues()[29], "Beliebig", appData.getSearchValues()[29]));
            params.put("i_bruttopreis_von", valueIfDifferent(appData.getSearchValues()[32], "Von", appData.getSearchValues()[32]));
            params.put("i_bruttopreis_bis", valueIfDifferent(appData.getSearchValues()[33], "Bis", appData.getSearchValues()[33]));
            // Maps mwstMode to the parameter: 2 sends "1", 1 sends "0", anything else an empty
            // value.
            if (mwstMode == 2)
                params.put("i_mwst_ausweisbar", "1");
            else if (mwstMode == 1)
                params.put("i_mwst_ausweisbar", "0");
            else
                params.put("i_mwst_ausweisbar", "");
            params.put("i_ez_von", valueIfDifferent(appData.getSearchValues()[30], "Von", appData.getSearchValues()[30]));
            params.put("i_ez_bis", valueIfDifferent(appData.getSearchValues()[31], "Bis", appData.getSearchValues()[31]));
            if (appData.getModuleFlags()[12]) { // erweiterte Suche
                // The variant id in slot 1 is only sent when variant, model and brand are all
                // chosen, since the variant list depends on both brand and model.
                if (appData.getSearchValues()[0].equals(getString(R.string.spinner_alle)) || appData.getSearchValues()[26].equals(getString(R.string.spinner_alle))
                        || appData.getSearchValues()[24].equals(getString(R.string.spinner_alle)))
                    params.put("i_modellvariante", "");
                else
                    params.put("i_modellvariante", appData.getSearchValues()[1]);
                params.put("i_leistung_von", valueIfDifferent(appData.getSearchValues()[2], "Von", appData.getSearchValues()[2]));
                params.put("i_leistung_bis", valueIfDifferent(appData.getSearchValues()[3], "Bis", appData.getSearchValues()[3]));
                // The HU and AU bounds both take the same stored pair, slots 6 and 7, so one range
                // drives both parameters.
                params.put("i_hu_von", valueIfDifferent(appData.getSearchValues()[6], "Von", appData.getSearchValues()[6]));
                params.put("i_au_von", valueIfDifferent(appData.getSearchValues()[6], "Von", appData.getSearchValues()[6]));
                params.put("i_hu_bis", valueIfDifferent(appData.getSearchValues()[7], "Bis", appData.getSearchValues()[7]));
                params.put("i_au_bis", valueIfDifferent(appData.getSearchValues()[7], "Bis", appData.getSearchValues()[7]));
                // Spinner filters pass the stored label, the spinner_alle sentinel, the matching
                // id list and the stored wheel index to previousListItem; the selection index
                // positions follow the order set in applyWheelSelection (3 Getriebe, 4 Kraftstoff,
                // 5 Standorte and so on).
                params.put("i_kraftstoff", previousListItem(appData.getSearchValues()[5], getString(R.string.spinner_alle), appData.getKraftstoffIds(), appData.getSelectionIndices()[4]));
                params.put("i_getriebe", previousListItem(appData.getSearchValues()[4], getString(R.string.spinner_alle), appData.getGetriebeIds(), appData.getSelectionIndices()[3]));
                params.put("i_standort", previousListItem(appData.getSearchValues()[8], getString(R.string.spinner_alle), appData.getStandortIds(), appData.getSelectionIndices()[5]));
                params.put("i_filiale", previousListItem(appData.getSearchValues()[9], getString(R.string.spinner_alle), appData.getFilialeIds(), appData.getSelectionIndices()[6]));
                params.put("i_farbe_kategorie", previousListItem(appData.getSearchValues()[10], getString(R.string.spinner_alle), appData.getFarbeIds(), appData.getSelectionIndices()[7]));
                params.put("i_interieurfarbe", previousListItem(appData.getSearchValues()[12], getString(R.string.spinner_alle), appData.getInterieurfarbeIds(), appData.getSelectionIndices()[9]));
                // A single chosen seat or door count is sent as both the lower and the upper
                // bound.
                params.put("i_anzahl_sitze_von", valueIfDifferent(appData.getSearchValues()[13], getString(R.string.spinner_alle), appData.getSearchValues()[13]));
                params.put("i_anzahl_sitze_bis", valueIfDifferent(appData.getSearchValues()[13], getString(R.string.spinner_alle), appData.getSearchValues()[13]));
                params.put("i_anzahl_tueren_von", valueIfDifferent(appData.getSearchValues()[14], getString(R.string.spinner_alle), appData.getSearchValues()[14]));
                params.put("i_anzahl_tueren_bis", valueIfDifferent(appData.getSearchValues()[14], getString(R.string.spinner_alle), appData.getSearchValues()[14]));
                params.put("i_vorbesitzer", valueIfDifferent(appData.getSearchValues()[15], getString(R.string.spinner_alle), appData.getSearchValues()[15]));
                // Unlike the other spinners this sends the wheel position itself as text; with the
                // "Ja,Nein" options, "Ja" at index 1 sends "1" and "Nein" at index 2 sends "2".
                params.put("i_haendlerfahrzeug", valueIfDifferent(appData.getSearchValues()[16], getString(R.string.spinner_alle), "" + appData.getSelectionIndices()[13]));
                params.put("i_unfall", previousListItem(appData.getSearchValues()[17], getString(R.string.spinner_alle), appData.getZustandIds(), appData.getSelectionIndices()[14]));
                params.put("i_airbag", previousListItem(appData.getSearchValues()[19], getString(R.string.spinner_alle), appData.getAirbagIds(), appData.getSelectionIndices()[16]));
                params.put("i_auslinie", previousListItem(appData.getSearchValues()[21], getString(R.string.spinner_alle), appData.getAusstattungslinieIds(), appData.getSelectionIndices()[18]));
                params.put("i_umweltplakette",
                        previousListItem(appData.getSearchValues()[22], getString(R.string.spinner_alle), appData.getUmweltplaketteIds(), appData.getSelectionIndices()[19]));
                params.put("i_schadstoffklasse",
                        previousListItem(appData.getSearchValues()[23], getString(R.string.spinner_alle), appData.getSchadstoffklasseIds(), appData.getSelectionIndices()[20]));
            }
            // Each flag index is the position of the feature in ausstattungNames; indices 4, 5 and
            // 6 are left out here and sent below as i_dachsystem, i_klima and i_polsterung.
            params.put("i_navigation", flagToString(appData.getEquipmentFlags(), 0));
            params.put("i_anhaengerkupplung", flagToString(appData.getEquipmentFlags(), 1));
            params.put("i_einparkhilfe", flagToString(appData.getEquipmentFlags(), 2));
            params.put("i_leichtmetallfelgen", flagToString(appData.getEquipmentFlags(), 3));
            params.put("i_xenon", flagToString(appData.getEquipmentFlags(), 7));
            params.put("i_abs", flagToString(appData.getEquipmentFlags(), 8));
            params.put("i_alarm", flagToString(appData.getEquipmentFlags(), 9));
            params.put("i_behindertengerecht", flagToString(appData.getEquipmentFlags(), 10));
            params.put("i_bordcomputer", flagToString(appData.getEquipmentFlags(), 11));
            params.put("i_el_fenster", flagToString(appData.getEquipmentFlags(), 12));
            params.put("i_el_sitze", flagToString(appData.getEquipmentFlags(), 13));
            params.put("i_wegfahrsperre", flagToString(appData.getEquipmentFlags(), 14));
            params.put("i_fahrschule", flagToString(appData.getEquipmentFlags(), 15));
            params.put("i_exmietfahrzeug", flagToString(appData.getEquipmentFlags(), 16));
            params.put("i_nebelscheinwerfer", flagToString(appData.getEquipmentFlags(), 17));
            params.put("i_partikelfilter", flagToString(appData.getEquipmentFlags(), 18));
            params.put("i_scheckheftgepflegt", flagToString(appData.getEquipmentFlags(), 19));
            params.put("i_servolenkung", flagToString(appData.getEquipmentFlags(), 20));
            params.put("i_sitzheizung", flagToString(appData.getEquipmentFlags(), 21));
            params.put("i_standheizung", flagToString(appData.getEquipmentFlags(), 22));
            params.put("i_taxi", flagToString(appData.getEquipmentFlags(), 23));
            params.put("i_tempomat", flagToString(appData.getEquipmentFlags(), 24));
            params.put("i_zentralverriegelung", flagToString(appData.getEquipmentFlags(), 25));

            // Dachsystem, Klima and Polsterung come from the spinner in the extended search, else from the checkboxes
            String checkString = "";
            // With a roof system chosen on the spinner, its id is taken one position below the
            // stored wheel index, because entry 0 is spinner_alle; a wheel index of 3 reads
            // getDachsystemIds().get(2).
            if (appData.getModuleFlags()[12]) { // erweiterte Suche
                if (appData.getSearchValues()[20].equals(getString(R.string.spinner_alle) + ""))
                    checkString = flagToString(appData.getEquipmentFlags(), 4);
                else
                    checkString = appData.getDachsystemIds().get(appData.getSelectionIndices()[17] - 1);
            } else
                checkString = flagToString(appData.getEquipmentFlags(), 4);

            params.put("i_dachsystem", checkString);

            if (appData.getModuleFlags()[12]) { // erweiterte Suche
                // Same rule as the roof system: the climate wheel index 15 is reduced by one to
                // reach the id list, otherwise the checkbox flag 5 is sent.
                if (appData.getSearchValues()[18].equals(getString(R.string.spinner_alle) + ""))
                    checkString = flagToString(appData.getEquipmentFlags(), 5);
                else
                    checkString = appData.getKlimaIds().get(appData.getSelectionIndices()[15] - 1);
            } else
                checkString = flagToString(appData.getEquipmentFlags(), 5);

            params.put("i_klima", checkString);
            if (appData.getModuleFlags()[12]) { // erweiterte Suche
                // Same rule for upholstery: the stored wheel index in slot 8 is reduced by one,
                // otherwise checkbox flag 6 is sent.
                if (appData.getSearchValues()[11].equals(getString(R.string.spinner_alle) + ""))
                    checkString = flagToString(appData.getEquipmentFlags(), 6);
                else {

                    checkString = appData.getPolsterungIds().get(appData.getSelectionIndices()[8] - 1);
                }
            } else
                checkString = flagToString(appData.getEquipmentFlags(), 6);

            params.put("i_polsterung", checkString);

            // Slot 35 is cleared first so the loop below rebuilds the body type ids from scratch
            // on each count.
            appData.setSearchValues(new String[] { "" }, new int[] { 35 }); // Karosserie

            // Joins the id strings of all set body type flags with commas; since an entry may
            // already hold several ids, flags at 1 and 4 give "204,4" and then "204,4,2,288,42".
            int karosserieCounter = 0;
            for (int i = 0; i < appData.getBodyTypeFlags().length; i++) {
                if (appData.getBodyTypeFlags()[i]) {
                    karosserieCounter += 1;
                    if (karosserieCounter == 1)
                        appData.setSearchValues(new String[] { appData.getSearchValues()[35] + karosserieIds[i] }, new int[] { 35 });
                    else
                        appData.setSearchValues(new String[] { appData.getSearchValues()[35] + "," + karosserieIds[i] }, new int[] { 35 });
                }
            }

            params.put("i_karosserie", appData.getSearchValues()[35]);
            // Posted straight through the client rather than requestData, since this request needs
            // its own long parameter map.
            String data = Client.post(this, new URL(appData.getApiConfig()[0]), params);
            if (data != null) {
                System.out.println("LINE==" + data);
                // Integer.valueOf rejects a non-numeric "anzahl"; the exception lands in the catch
                // and the stored count stays unchanged.
                JSONObject json = new JSONObject(data);

                appData.setResultValues(new String[] { "" + Integer.valueOf(json.getString("anzahl")) }, new int[] { 5 }); // fahrzeugsuche 5 (Anzahl Fahrzeuge)
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read outside the try, so the count from the last successful request is returned when
        // this one failed.
        return Integer.valueOf(appData.getResultValues()[5]);
    }

    /**
     * Fetches the vehicle count off the UI thread and shows it, hiding the count layout behind a
     * progress bar while the request runs.
     */
    public class VehicleCountTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // countVehicles already stores slot 5; storing its return value again keeps the slot
            // equal to what is published below.
            appData.setResultValues(new String[] { "" + countVehicles() }, new int[] { 5 });
            publishProgress(new Integer[] { Integer.valueOf(appData.getResultValues()[5]) });

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the UI thread, so all view updates and the dialog for an empty result are
            // done here rather than in doInBackground.
            countText.setText(values[0] + "");
            // A count of zero offers two choices: change the current search or start a new one,
            // each handled by its own listener.
            if (values[0] == 0) {
                AlertDialog dialog = new AlertDialog.Builder(Fahrzeugsuche.this).create();
                dialog.setTitle(getString(R.string.fahrzeugsuche_detailsuche));
                dialog.setMessage(getString(R.string.fahrzeugsuche_keine_fahrzeuge_gefunden));
                dialog.setButton(getString(R.string.fahrzeugsuche_suche_aendern), new FahrzeugsucheDialogListener(this));
                dialog.setButton2(getString(R.string.fahrzeugsuche_neue_suche), new NeueSucheDialogListener(Fahrzeugsuche.this));
                dialog.setIcon(R.drawable.mylauncher);
                dialog.show();
            }
            // The loading dialog from onCreate is closed here, after the count arrives, and the
            // labels are redrawn because countVehicles rewrote the mileage and price slots.
            loadingDialog.dismiss();
            updateSearchLabels();
            progressBar9.setVisibility(View.INVISIBLE);
            anzahlLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPreExecute() {
            anzahlLayout.setVisibility(View.INVISIBLE);
            progressBar9.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads the "stammdaten" sections in the background, stores their id lists in appData and
     * joins their names into the *Values option strings. When done it starts the vehicle count,
     * and reloads the options if the equipment line popup is active.
     */
    public class MasterDataLoadTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null reply skips the parsing, but the joins below still run on whatever the
                // lists already hold.
                String data = requestData("stammdaten", null, null, null, null);
                if (data != null) {
                    JSONObject json = new JSONObject(data);

                    // For each section the ids go to appData, where countVehicles later reads them
                    // by wheel index, and the names go to a local list in the same order.
                    airbagJson = json.getJSONObject("airbag");
                    appData.setAirbagIds(airbagJson.getJSONArray("id"));
                    masterDataParser.fillList(airbagNames, airbagJson.getJSONArray("name"));

                    ausstattungslinieJson = json.getJSONObject("ausstattungslinie");
                    appData.setAusstattungslinieIds(ausstattungslinieJson.getJSONArray("id"));
                    masterDataParser.fillList(ausstattungslinieNames, ausstattungslinieJson.getJSONArray("name"));
                    masterDataParser.fillList(ausstattungMarkeIds, ausstattungslinieJson.getJSONArray("marke_id"));

                    markenJson = json.getJSONObject("marken");
                    masterDataParser.fillList(markenIds, markenJson.getJSONArray("id"));
                    masterDataParser.fillList(markenNames, markenJson.getJSONArray("name"));

                    dachsystemJson = json.getJSONObject("dachsystem");
                    appData.setDachsystemIds(dachsystemJson.getJSONArray("id"));
                    masterDataParser.fillList(dachsystemNames, dachsystemJson.getJSONArray("name"));

                    farbeJson = json.getJSONObject("farbe");
                    appData.setFarbeIds(farbeJson.getJSONArray("id"));
                    masterDataParser.fillList(farbeNames, farbeJson.getJSONArray("name"));

                    getriebeJson = json.getJSONObject("getriebe");
                    appData.setGetriebeIds(getriebeJson.getJSONArray("id"));
                    masterDataParser.fillList(getriebeNames, getriebeJson.getJSONArray("name"));

                    interieurfarbeJson = json.getJSONObject("interieurfarbe");
                    appData.setInterieurfarbeIds(interieurfarbeJson.getJSONArray("id"));
                    masterDataParser.fillList(interieurNames, interieurfarbeJson.getJSONArray("name"));

                    klimaJson = json.getJSONObject("klima");
                    appData.setKlimaIds(klimaJson.getJSONArray("id"));
                    masterDataParser.fillList(klimaNames, klimaJson.getJSONArray("name"));

                    kraftstoffJson = json.getJSONObject("kraftstoff");
                    appData.setKraftstoffIds(kraftstoffJson.getJSONArray("id"));
                    masterDataParser.fillList(kraftstoffNames, kraftstoffJson.getJSONArray("name"));

                    polsterungJson = json.getJSONObject("polsterung");
                    appData.setPolsterungIds(polsterungJson.getJSONArray("id"));
                    masterDataParser.fillList(polsterungNames, polsterungJson.getJSONArray("name"));

                    umweltplaketteJson = json.getJSONObject("umweltplakette");
                    appData.setUmweltplaketteIds(umweltplaketteJson.getJSONArray("id"));
                    masterDataParser.fillList(umweltplaketteNames, umweltplaketteJson.getJSONArray("name"));

                    schadstoffJson = json.getJSONObject("schadstoffklasse");
                    appData.setSchadstoffklasseIds(schadstoffJson.getJSONArray("id"));
                    masterDataParser.fillList(schadstoffNames, schadstoffJson.getJSONArray("name"));

                    standorteJson = json.getJSONObject("standorte");
                    appData.setStandortIds(standorteJson.getJSONArray("id"));
                    masterDataParser.fillList(standorteNames, standorteJson.getJSONArray("name"));

                    filialeJson = json.getJSONObject("filiale");
                    System.out.println("FILIALE=" + filialeJson.toString());
                    appData.setFilialeIds(filialeJson.getJSONArray("id"));
                    masterDataParser.fillList(filialeNames, filialeJson.getJSONArray("name"));

                    zustandJson = json.getJSONObject("zustand");
                    appData.setZustandIds(zustandJson.getJSONArray("id"));
                    masterDataParser.fillList(zustandNames, zustandJson.getJSONArray("name"));
                }
                // Built outside the null check, so each option string exists even when the request
                // failed.
                airbagValues = joinList(airbagNames);
                selectedAusstattungIds.clear();
                // keep only the equipment lines of the selected brand
                ausstattungslinieValues = "";
                // Keeps each equipment line whose brand id equals a known brand id that is also
                // the selected brand in slot 25. The kept names and ids are appended in the same
                // order, so position i of the new id list matches wheel index i + 1.
                for (int i = 0; i < ausstattungslinieNames.size(); i++) {
                    for (int n = 0; n < markenNames.size(); n++) {
                        if (markenIds.get(n).equals(ausstattungMarkeIds.get(i)))
                            if (appData.getSearchValues()[25].equals(markenIds.get(n))) {
                                selectedAusstattungIds.add(appData.getAusstattungslinieIds().get(i));
                                if (ausstattungslinieValues.equals(""))
                                    ausstattungslinieValues = ausstattungslinieNames.get(i);
                                else
                                    ausstattungslinieValues = ausstattungslinieValues + "," + ausstattungslinieNames.get(i);
                            }
                    }
                }
                // Replaces the full id list with the filtered one, so the Ausstattungslinie wheel
                // index and the id lookup in countVehicles refer to the same subset.
                appData.setAusstattungslinieIds(new JSONArray(selectedAusstattungIds));
                markeValues = joinList(markenNames);
                dachsystemValues = joinList(dachsystemNames);
                farbeValues = joinList(farbeNames);
                filialeValues = joinList(filialeNames);
                getriebeValues = joinList(getriebeNames);
                interieurValues = joinList(interieurNames);
                klimaValues = joinList(klimaNames);
                kraftstoffValues = joinList(kraftstoffNames);
                polsterungValues = joinList(polsterungNames);
                umweltplaketteValues = joinList(umweltplaketteNames);
                schadstoffValues = joinList(schadstoffNames);
                standorteValues = joinList(standorteNames);
                zustandValues = joinList(zustandNames);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Published even after an exception, so the count and the option reload still start.
            publishProgress(new Integer[] { 1 });

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Starts the count only now, after the ids it reads have been stored.
            new VehicleCountTask().execute();
            // The equipment line options depend on the brand filter applied above, so an open
            // equipment line popup is refilled.
            if (appData.getActiveFilter().equals("Ausstattungslinie"))
                new OptionsLoadTask().execute();
        }

        @Override
        protected void onPreExecute() {
            anzahlLayout.setVisibility(View.INVISIBLE);
            progressBar9.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called on the OptionsLoadTask background thread; sets fromOptions and, for range filters,
     * toOptions according to appData.getActiveFilter(). Brand, model, variant and first
     * registration options come from server requests, the others from the fixed strings or from
     * the master data strings built earlier.
     */
    protected void loadOptions() {
        if (appData.getActiveFilter().equals("Marken"))
            try {
                // A failed request leaves the lists as they were but still rebuilds the options
                // from them.
                String data = requestData("marken", null, null, null, null);
                if (data != null) {
                    JSONObject json = new JSONObject(data);
                    masterDataParser.fillList(markenNameList, json.getJSONArray("marke"));
                    masterDataParser.fillList(markenIdList, json.getJSONArray("id"));
                }
                fromOptions = buildOptions(markenNameList, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        else if (appData.getActiveFilter().equals("Modell"))
            try {
                // The models are requested for the brand id in slot 25, so the brand must be
                // chosen first.
                String data = requestData("modelle", "i_marke", appData.getSearchValues()[25], null, null);
                if (data != null) {
                    JSONObject json = new JSONObject(data);
                    masterDataParser.fillList(modellNameList, json.getJSONArray("modell"));
                    masterDataParser.fillList(modellIdList, json.getJSONArray("id"));
                }
                fromOptions = buildOptions(modellNameList, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        else if (appData.getActiveFilter().equals("Modellvarianten")) {
            try {
                // Variants need both the brand id in slot 25 and the model id in slot 27.
                String data = requestData("modell_variante", "i_marke", appData.getSearchValues()[25], "i_modell", appData.getSearchValues()[27]);
                if (data != null) {
                    String name = "null", id = "null";
                    // A bare "[]" reply is taken as "no variants"; only a parsed reply replaces
                    // the "null" placeholders and so reaches the else branch.
                    if (!data.trim().equals("[]")) {
                        JSONObject json = new JSONObject(data);
                        masterDataParser.fillList(modellVarianteNames, json.getJSONArray("modell_variante"));
                        masterDataParser.fillList(modellVarianteIds, json.getJSONArray("id"));
                        name = "" + modellVarianteNames;
                        id = "" + modellVarianteIds;
                    }
                    // When no variants exist, fromOptions is left unchanged and only the flag is
                    // set for OptionsLoadTask.
                    if (name.equals("null") || id.equals("null")) {
                        noModellVarianten = true;
                    } else {
                        fromOptions = buildOptions(modellVarianteNames, null);
                        noModellVarianten = false;
                    }
                } else
                    noModellVarianten = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (appData.getActiveFilter().equals("Kilometerstand")) {
            // Both wheels share the mileage steps but start with different markers, "Von (0 km)"
            // and "Beliebig", which the other methods treat as "no bound".
            fromOptions = buildOptionsWithDefault(null, "5000 km,10000 km,20000 km,30000 km,40000 km,50000 km,60000 km,70000 km,"
                    + "80000 km,90000 km,100000 km,125000 km,150000 km,175000 km,200000 km", "Von (0 km)");
            toOptions = buildOptionsWithDefault(null, "5000 km,10000 km,20000 km,30000 km,40000 km,50000 km,60000 km,70000 km,"
                    + "80000 km,90000 km,100000 km,125000 km,150000 km,175000 km,200000 km", "Beliebig");
        } else if (appData.getActiveFilter().equals("Erstzulassung")) {
            try {
                // The available years come from the server for the chosen brand and model, and the
                // same array fills both wheels.
                String data = requestData("ez", "i_marke", appData.getSearchValues()[25], "i_modell", appData.getSearchValues()[27]);
                if (data != null) {
                    JSONObject json = new JSONObject(data);
                    masterDataParser.fillList(erstFromList, json.getJSONArray("ez"));
                    masterDataParser.fillList(erstToList, json.getJSONArray("ez"));
                }
                fromOptions = buildOptionsWithDefault(erstFromList, null, "Von");
                toOptions = buildOptionsWithDefault(erstToList, null, "Bis");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (appData.getActiveFilter().equals("Preis")) {
            // Each upper price step is one euro above the matching lower step, and the upper list
            // has one extra top step; applyWheelSelection picks by index from each list, so equal
            // indices give bounds one euro apart.
            fromOptions = buildOptionsWithDefault(
                    null,
                    "500 \u20ac,1000 \u20ac,2000 \u20ac,3000 \u20ac,4000 \u20ac,5000 \u20ac,6000 \u20ac,7000 \u20ac,8000 \u20ac,9000 \u20ac,10000 \u20ac,"
                            + "11000 \u20ac,12000 \u20ac,13000 \u20ac,14000 \u20ac,15000 \u20ac,17500 \u20ac,20000 \u20ac,22500 \u20ac,25000 \u20ac,27500 \u20ac,30000 \u20ac,35000 \u20ac,40000 \u20ac,45000 \u20ac,50000 \u20ac,55000 \u20ac",
                    "Von");
            toOptions = buildOptionsWithDefault(
                    null,
                    "501 \u20ac,1001 \u20ac,2001 \u20ac,3001 \u20ac,4001 \u20ac,5001 \u20ac,6001 \u20ac,7001 \u20ac,8001 \u20ac,9001 \u20ac,10001 \u20ac,"
                            + "11001 \u20ac,12001 \u20ac,13001 \u20ac,14001 \u20ac,15001 \u20ac,17501 \u20ac,20001 \u20ac,22501 \u20ac,25001 \u20ac,27501 \u20ac,30001 \u20ac,35001 \u20ac,40001 \u20ac,45001 \u20ac,50001 \u20ac,55001 \u20ac,60001 \u20ac",
                    "Bis");
        } else if (appData.getActiveFilter().equals("Airbag"))
            fromOptions = buildOptions(null, airbagValues);
        else if (appData.getActiveFilter().equals("Ausstattungslinie"))
            fromOptions = buildOptions(null, ausstattungslinieValues);
        else if (appData.getActiveFilter().equals("Dachsystem"))
            fromOptions = buildOptions(null, dachsystemValues);
        else if (appData.getActiveFilter().equals("Farbe"))
            fromOptions = buildOptions(null, farbeValues);
        else if (appData.getActiveFilter().equals("Filiale"))
            fromOptions = buildOptions(null, filialeValues);
        else if (appData.getActiveFilter().equals("Getriebe"))
            fromOptions = buildOptions(null, getriebeValues);
        else if (appData.getActiveFilter().equals("Interieurfarbe"))
            fromOptions = buildOptions(null, interieurValues);
        else if (appData.getActiveFilter().equals("Klima"))
            fromOptions = buildOptions(null, klimaValues);
        else if (appData.getActiveFilter().equals("Kraftstoff"))
            fromOptions = buildOptions(null, kraftstoffValues);
        else if (appData.getActiveFilter().equals("Polsterung"))
            fromOptions = buildOptions(null, polsterungValues);
        else if (appData.getActiveFilter().equals("Umweltplakette"))
            fromOptions = buildOptions(null, umweltplaketteValues);
        else if (appData.getActiveFilter().equals("Schadstoffklasse"))
            fromOptions = buildOptions(null, schadstoffValues);
        else if (appData.getActiveFilter().equals("Standorte"))
            fromOptions = buildOptions(null, standorteValues);
        else if (appData.getActiveFilter().equals("Zustand"))
            fromOptions = buildOptions(null, zustandValues);
        else if (appData.getActiveFilter().equals("Haendlerfahrzeug"))
            fromOptions = buildOptions(null, huauValues);
        else if (appData.getActiveFilter().equals("HUAU")) {
            // Builds every year from 1970 to the current calendar year for both wheels.
            String from = "", to = "";
            int year = Calendar.getInstance().get(Calendar.YEAR);
            for (int i = 1970; i <= year; i++) {
                from = from + "," + i;
                to = to + "," + i;
            }
            fromOptions = buildOptionsWithDefault(null, from, "Von");
            toOptions = buildOptionsWithDefault(null, to, "Bis");
        } else if (appData.getActiveFilter().equals("Leistung")) {
            fromOptions = buildOptionsWithDefault(null, leistungVonValues, "Von");
            toOptions = buildOptionsWithDefault(null, leistungBisValues, "Bis");
        } else if (appData.getActiveFilter().equals("AnzahlSitze") || appData.getActiveFilter().equals("AnzahlTueren") || appData.getActiveFilter().equals("Vorbesitzer"))
            fromOptions = buildOptions(null, anzahlValues);
    }

    /**
     * Runs loadOptions in the background and uses three progress codes on the UI thread: 0 blocks
     * the screen before loading, 2 shows the popup with the loaded options, and 1 reports that a
     * model has no variants.
     */
    public class OptionsLoadTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // Published before the load so the blocking layouts are already visible while the
            // request runs.
            publishProgress(new Integer[] { 0 });
            loadOptions();
            // Only the variant filter can end in code 1; every other filter always opens the
            // popup.
            if (appData.getActiveFilter().equals("Modellvarianten")) {
                if (noModellVarianten)
                    publishProgress(new Integer[] { 1 });
                else
                    publishProgress(new Integer[] { 2 });
            } else
                publishProgress(new Integer[] { 2 });

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

            // The code is compared as text: "0" shows the blocking layouts, "2" opens the popup,
            // anything else the no-variant dialog.
            String boolChange = values[0] + "";

            if (boolChange.equals("0")) {
                scrollBlock.setVisibility(View.VISIBLE);
                clickBlockLayout.setVisibility(View.VISIBLE);
                scrollBlock.startAnimation(fadeInOwn);
                clickBlockLayout.startAnimation(fadeInOwn);
            } else if (boolChange.equals("2")) {
                popupLayout.setVisibility(View.VISIBLE);
                popupLayout.startAnimation(slideInAnimation);

                WheelView.a = 0;
                WheelView.b = 10;

                // Range filters bind the two dual wheels to their adapters, the others bind
                // wheelMain; the adapter is created now so it reads the options loadOptions just
                // set.
                if (appData.getActiveFilter().equals("Kilometerstand") || appData.getActiveFilter().equals("Erstzulassung") || appData.getActiveFilter().equals("Preis")
                        || appData.getActiveFilter().equals("Leistung") || appData.getActiveFilter().equals("HUAU")) {
                    wheelFrom.addChangingListener(changeListener);
                    wheelFrom.addScrollingListener(scrollListener);
                    wheelFrom.setCyclic(false);
                    wheelFrom.setViewAdapter(new FromOptionsAdapter(thisActivity));
                    wheelTo.addChangingListener(changeListener);
                    wheelTo.addScrollingListener(scrollListener);
                    wheelTo.setCyclic(false);
                    wheelTo.setViewAdapter(new ToOptionsAdapter(thisActivity));
                } else {
                    wheelMain.addChangingListener(changeListener);
                    wheelMain.addScrollingListener(scrollListener);
                    wheelMain.setCyclic(false);
                    wheelMain.setViewAdapter(new FromOptionsAdapter(thisActivity));
                }

                // The position of each name equals its slot in appData.getSelectionIndices(), the
                // same slots applyWheelSelection writes, so optionsName[i] restores valueIndex[i].
                String[] optionsName = { "Marken", "Modell", "Modellvarianten", "Getriebe", "Kraftstoff", "Standorte", "Filiale", "Farbe",
                        "Polsterung", "Interieurfarbe", "AnzahlSitze", "AnzahlTueren", "Vorbesitzer", "Haendlerfahrzeug", "Zustand", "Klima",
                        "Airbag", "Dachsystem", "Ausstattungslinie", "Umweltplakette", "Schadstoffklasse" };
                int[] valueIndex = appData.getSelectionIndices();
                // getRangeIndices() holds a from/to pair per range name, so name k uses slots 2k
                // and 2k + 1; its length must be twice the length of this array.
                String[] rangeName = { "Kilometerstand", "Erstzulassung", "Preis", "Leistung", "HUAU" };
                int[] rangeIndex = appData.getRangeIndices();
                // Stored positions are restored only when at least one of the three wheels is away
                // from position 0.
                if (wheelMain.getCurrentItem() != 0 || wheelFrom.getCurrentItem() != 0 || wheelTo.getCurrentItem() != 0) {
                    if (appData.getActiveFilter().equals("Kilometerstand") || appData.getActiveFilter().equals("Erstzulassung") || appData.getActiveFilter().equals("Preis")
                            || appData.getActiveFilter().equals("Leistung") || appData.getActiveFilter().equals("HUAU")) {
                        // rangeIndex holds a from/to pair per range filter
                        for (int i = 0; i < rangeIndex.length; i += 2) {
                            // For "Preis", i = 4 matches rangeName[2], and the wheels get slots 4
                            // and 5.
                            if (appData.getActiveFilter().equals(rangeName[i / 2])) {
                                wheelFrom.setCurrentItem(rangeIndex[i]);
                                wheelTo.setCurrentItem(rangeIndex[i + 1]);
                            }
                        }
                    } else {
                        for (int i = 0; i < optionsName.length; i++) {
                            if (appData.getActiveFilter().equals(optionsName[i]))
                                wheelMain.setCurrentItem(valueIndex[i]);
                        }
                    }
                }
            } else {
                // Code 1: the blocking layouts fade out and a dialog reports that the chosen model
                // has no variants.
                scrollBlock.startAnimation(fadeOutOwn);
                clickBlockLayout.startAnimation(fadeOutOwn);
                scrollBlock.setVisibility(View.INVISIBLE);
                clickBlockLayout.setVisibility(View.INVISIBLE);

                AlertDialog dialog = new AlertDialog.Builder(Fahrzeugsuche.this).create();
                dialog.setTitle(getString(R.string.fahrzeugsuche_detailsuche));
                dialog.setMessage(getString(R.string.fahrzeugsuche_keine_modellvariante_vorhanden));
                dialog.setButton(getString(R.string.fahrzeugsuche_ok), new VehicleSearchClickListener(this));
                dialog.setIcon(R.drawable.mylauncher);
                dialog.show();
            }
        }

    }

    /**
     * Closes the loading dialog first if it is showing, so the error is not hidden behind it.
     */
    final void showConnectionError() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Verbindungsfehler");
        alert.setMessage("Es besteht keine Verbindung zum Internet");
        alert.setPositiveButton("Ok", null);
        alert.show();
    }

    /**
     * Kept so inner classes and listeners can pass the activity as a Context.
     */
    Activity thisActivity = this;

    boolean searchActive = false;

    /**
     * Only acts when all three extras are present; an "art" of "1" or "2" changes nothing, any
     * other value marks the launch so that onResume shows the update stub and calls startUpdate.
     */
    protected void getExtrasFromIntent(Intent startIntent) {
        Bundle bundle = startIntent.getExtras();
        if (startIntent.hasExtra("title") && startIntent.hasExtra("message") && startIntent.hasExtra("art")) {
            title = bundle.get("title").toString();
            message = bundle.get("message").toString();
            art = bundle.get("art").toString();

            if (art.equals("1") || art.equals("2"))
                ;
            else {
                launchedFromBackground = 2;
                appData.setLaunchState(1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below; the extended layout holds the
        // extra rows looked up further down.
        if (appData.getModuleFlags()[12])
            setContentView(R.layout.fahrzeugsuche_erweitert); // erweiterte Ansicht
        else
            setContentView(R.layout.fahrzeugsuche); // einfache Ansicht

        // Read before navigation and views are set up, so launchedFromBackground is settled before
        // onResume checks it.
        getExtrasFromIntent(getIntent());

        contentView = (NewViewContent) findViewById(R.id.view_content);
        navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
        initNavigation(thisActivity);

        buildNavigation(thisActivity, appData.getNavigationItems());

        spinnerSingle = (LinearLayout) findViewById(R.id.spinner_single);
        spinnerMulti = (LinearLayout) findViewById(R.id.spinner_multi);
        mwstRow = (LinearLayout) findViewById(R.id.layout_mwst);

        menuButton = (ImageView) findViewById(R.id.btn_menu);
        spaceLayout = (RelativeLayout) findViewById(R.id.space);
        clickBlockLayout = (RelativeLayout) findViewById(R.id.clickBlock1_black);
        popupLayout = (LinearLayout) findViewById(R.id.popup);

        // The click-block layout takes the touches while a popup or loading phase covers the
        // screen.
        clickBlockLayout.setOnTouchListener(new ConsumeTouchListener(this));

        menuButton.setOnClickListener(new SearchPanelShowClickListener(this));
        menuButton.setOnTouchListener(new FahrzeugsucheTouchListener(this));

        initHomeButton(thisActivity);
        initSchnellstarter(thisActivity);
        applyBackground(thisActivity);

        progressBar9 = (ProgressBar) findViewById(R.id.progressLaden);
        anzahlLayout = (LinearLayout) findViewById(R.id.layoutAnzahl);

        // Hidden until a count or master data task shows it in onPreExecute.
        progressBar9.setVisibility(View.INVISIBLE);

        markeText = (TextView) findViewById(R.id.textMarke);
        modellText = (TextView) findViewById(R.id.TextModell);
        kiloVonText = (TextView) findViewById(R.id.TextKiloVon);
        kiloSeparatorText = (TextView) findViewById(R.id.textView5);
        erstVonText = (TextView) findViewById(R.id.TextErstVon);
        erstSeparatorText = (TextView) findViewById(R.id.TextView13);
        preisVonText = (TextView) findViewById(R.id.TextPreisVon);
        preisSeparatorText = (TextView) findViewById(R.id.TextView16);
        kiloBisText = (TextView) findViewById(R.id.textKiloBis);

        erstBisText = (TextView) findViewById(R.id.TextErstBis);
        preisBisText = (TextView) findViewById(R.id.TextPreisBis);
        ausstattungText = (TextView) findViewById(R.id.TextAusstattung);
        artText = (TextView) findViewById(R.id.TextArt);
        mwstText = (TextView) findViewById(R.id.TextViewMwst);
        countText = (TextView) findViewById(R.id.textAnzahl_Fahrzeuge);
        neueSucheButton = (ImageView) findViewById(R.id.btnNeueSuche);
        neueSucheButton.setOnClickListener(new FahrzeugsucheRestartDialogListener(this));

        WheelView.a = 0;
        WheelView.b = 10;

        wheelMain = (WheelView) findViewById(R.id.WebViewSpinner_1);

        wheelFrom = (WheelView) findViewById(R.id.WebViewSpinner_dual_1);
        wheelTo = (WheelView) findViewById(R.id.WebViewSpinner_dual_2);

        // The slide-out animation is handed to the select button's listener, together with its own
        // animation listener.
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
        Animation slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
        slideOutAnimation.setAnimationListener(new FahrzeugsucheAnimationListener(this));

        ueberschriftText = (TextView) findViewById(R.id.ueberschrift_spinner);
        auswahlButton = (ImageView) findViewById(R.id.btn_auswahl);
        auswahlButton.setOnClickListener(new FahrzeugsucheAnimatedClickListener(this, slideOutAnimation));
        auswahlButton.setOnTouchListener(new FahrzeugsucheTouchListener2(this));
        neueSucheButton.setOnTouchListener(new FahrzeugsuchePressListener(this));

        suchenButton = (ImageView) findViewById(R.id.btnSuchen);
        suchenButton.setOnClickListener(new FahrzeugsucheClickListener(this));
        suchenButton.setOnTouchListener(new VehicleSearchTouchFilter(this));

        markeRow = (LinearLayout) findViewById(R.id.rowMarke);
        markeRow.setOnClickListener(new BrandFilterClickListener(this));
        modellRow = (LinearLayout) findViewById(R.id.rowModell);
        modellRow.setOnClickListener(new ModelFilterClickListener(this));
        kiloRow = (LinearLayout) findViewById(R.id.rowKilo);
        kiloRow.setOnClickListener(new MileageFilterClickListener(this));
        erstRow = (LinearLayout) findViewById(R.id.rowErst);
        erstRow.setOnClickListener(new FirstRegistrationFilterClickListener(this));

        beliebigLayout = (RelativeLayout) findViewById(R.id.beliebig);
        ausweisbarLayout = (RelativeLayout) findViewById(R.id.ausweisbar);
        nichtAusweisbarLayout = (RelativeLayout) findViewById(R.id.nicht_ausweisbar);

        beliebigLayout.setOnClickListener(new FahrzeugsucheTab0Click(this));
        ausweisbarLayout.setOnClickListener(new FahrzeugsucheTab2Click(this));
        nichtAusweisbarLayout.setOnClickListener(new FahrzeugsucheTab1Click(this));

        preisRow = (LinearLayout) findViewById(R.id.rowPreis);
        preisRow.setOnClickListener(new FahrzeugsucheSearchClick(this));
        ausstattungRow = (LinearLayout) findViewById(R.id.rowAusstattung);
        ausstattungRow.setOnClickListener(new AusstattungButtonListener(this));

        artRow = (LinearLayout) findViewById(R.id.rowArt);
        artRow.setOnClickListener(new FahrzeugartClickListener(this));

        // rows of the extended search
        if (appData.getModuleFlags()[12]) {
            // These rows and texts exist only in the extended layout, so they stay null in basic
            // mode; updateSearchLabels touches them only under the same flag.
            modellVarianteRow = (LinearLayout) findViewById(R.id.rowModellVariante);
            kraftstoffRow = (LinearLayout) findViewById(R.id.rowKraftstoff);
            leistungRow = (LinearLayout) findViewById(R.id.rowLeistung);
            getriebeRow = (LinearLayout) findViewById(R.id.rowGetriebe);
            huauRow = (LinearLayout) findViewById(R.id.rowHUAU);
            standortRow = (LinearLayout) findViewById(R.id.rowStandort);
            filialeRow = (LinearLayout) findViewById(R.id.rowFiliale);
            farbeRow = (LinearLayout) findViewById(R.id.rowFarbe);
            polsterungRow = (LinearLayout) findViewById(R.id.rowPolsterung);
            interieurRow = (LinearLayout) findViewById(R.id.rowInterieurfarbe);
            anzahlSitzeRow = (LinearLayout) findViewById(R.id.rowAnzahlSitze);
            anzahlTuerenRow = (LinearLayout) findViewById(R.id.rowAnzahlTueren);
            vorbesitzerRow = (LinearLayout) findViewById(R.id.rowVorbesitzer);
            haendlerRow = (LinearLayout) findViewById(R.id.rowHaendlerfahrzeug);
            zustandRow = (LinearLayout) findViewById(R.id.rowZustand);
            klimaRow = (LinearLayout) findViewById(R.id.rowKlima);
            airbagRow = (LinearLayout) findViewById(R.id.rowAirbag);
            dachsystemRow = (LinearLayout) findViewById(R.id.rowDachsystem);
            ausstattungslinieRow = (LinearLayout) findViewById(R.id.rowAusstattungslinie);
            umweltplaketteRow = (LinearLayout) findViewById(R.id.rowUmweltplakette);
            schadstoffRow = (LinearLayout) findViewById(R.id.rowSchadstoffklasse);

            platz1Layout = (RelativeLayout) findViewById(R.id.platz_1);
            platz2Layout = (RelativeLayout) findViewById(R.id.platz_2);

            modellVarianteText = (TextView) findViewById(R.id.TextModellVariante);
            kraftstoffText = (TextView) findViewById(R.id.textKraftstoff);
            leistungVonText = (TextView) findViewById(R.id.TextLeistungVon);
            leistungSeparatorText = (TextView) findViewById(R.id.zwischenLeistung);
            leistungBisText = (TextView) findViewById(R.id.TextLeistungBis);
            getriebeText = (TextView) findViewById(R.id.textGetriebe);
            huauVonText = (TextView) findViewById(R.id.TextHUAUVon);
            huauSeparatorText = (TextView) findViewById(R.id.zwischenHUAU);
            huauBisText = (TextView) findViewById(R.id.TextHUAUBis);
            standortText = (TextView) findViewById(R.id.textStandort);
            filialeText = (TextView) findViewById(R.id.textFiliale);
            farbeText = (TextView) findViewById(R.id.textFarbe);
            polsterungText = (TextView) findViewById(R.id.textPolsterung);
            interieurText = (TextView) findViewById(R.id.textInterieurfarbe);
            anzahlSitzeText = (TextView) findViewById(R.id.textAnzahlSitze);
            anzahlTuerenText = (TextView) findViewById(R.id.textAnzahlTueren);
            vorbesitzerText = (TextView) findViewById(R.id.textVorbesitzer);
            haendlerText = (TextView) findViewById(R.id.textHaendlerfahrzeug);
            zustandText = (TextView) findViewById(R.id.textZustand);
            klimaText = (TextView) findViewById(R.id.textKlima);
            airbagText = (TextView) findViewById(R.id.textAirbag);
            dachsystemText = (TextView) findViewById(R.id.textDachsystem);
            ausstattungslinieText = (TextView) findViewById(R.id.textAusstattungslinie);
            umweltplaketteText = (TextView) findViewById(R.id.textUmweltplakette);
            schadstoffText = (TextView) findViewById(R.id.textSchadstoffklasse);

            // get display metrics
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            // Converts dp to pixels: at 240 dpi the factor is 1.5, so rows become 60, 90 and 30
            // pixels high.
            float density = outMetrics.densityDpi / 160f;

            LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) (density * 40));
            LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) (density * 60));
            LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) (density * 20));

            markeRow.setLayoutParams(params);
            modellRow.setLayoutParams(params);
            modellVarianteRow.setLayoutParams(params);
            kiloRow.setLayoutParams(params);
            erstRow.setLayoutParams(params);
            preisRow.setLayoutParams(params);

            kraftstoffRow.setLayoutParams(params);
            leistungRow.setLayoutParams(params);
            getriebeRow.setLayoutParams(params);
            huauRow.setLayoutParams(params);
            ausstattungRow.setLayoutParams(params2);
            artRow.setLayoutParams(params2);

            standortRow.setLayoutParams(params);
            filialeRow.setLayoutParams(params);
            farbeRow.setLayoutParams(params);
            polsterungRow.setLayoutParams(params);
            interieurRow.setLayoutParams(params);
            anzahlSitzeRow.setLayoutParams(params);
            anzahlTuerenRow.setLayoutParams(params);
            vorbesitzerRow.setLayoutParams(params);
            haendlerRow.setLayoutParams(params);
            zustandRow.setLayoutParams(params);
            klimaRow.setLayoutParams(params);
            airbagRow.setLayoutParams(params);
            dachsystemRow.setLayoutParams(params);
            ausstattungslinieRow.setLayoutParams(params);
            umweltplaketteRow.setLayoutParams(params);
            schadstoffRow.setLayoutParams(params);

            platz1Layout.setLayoutParams(params3);
            platz2Layout.setLayoutParams(params3);

            modellVarianteRow.setOnClickListener(new SearchClickListener(this));
            kraftstoffRow.setOnClickListener(new FuelFilterClickListener(this));
            leistungRow.setOnClickListener(new PowerFilterClickListener(this));
            getriebeRow.setOnClickListener(new VehicleSearchGearboxClickListener(this));
            huauRow.setOnClickListener(new VehicleSearchHuAuClickListener(this));
            standortRow.setOnClickListener(new VehicleSearchLocationClickListener(this));
            filialeRow.setOnClickListener(new BranchFilterClickListener(this));
            farbeRow.setOnClickListener(new ColorFilterClickListener(this));
            polsterungRow.setOnClickListener(new UpholsteryFilterClickListener(this));
            interieurRow.setOnClickListener(new SearchInteriorColorClick(this));
            anzahlSitzeRow.setOnClickListener(new SearchSeatCountClick(this));
            anzahlTuerenRow.setOnClickListener(new SearchDoorCountClick(this));
            vorbesitzerRow.setOnClickListener(new SearchPreviousOwnerClick(this));
            haendlerRow.setOnClickListener(new FahrzeugsucheHaendlerClick(this));
            zustandRow.setOnClickListener(new FahrzeugsucheZustandClick(this));
            klimaRow.setOnClickListener(new FahrzeugsucheKlimaClick(this));
            airbagRow.setOnClickListener(new AirbagFilterClickListener(this));
            dachsystemRow.setOnClickListener(new RoofSystemFilterClickListener(this));
            ausstattungslinieRow.setOnClickListener(new DetailSearchClickListener(this));
            umweltplaketteRow.setOnClickListener(new UmweltplaketteClickListener(this));
            schadstoffRow.setOnClickListener(new SchadstoffklasseClickListener(this));
        }

        // Decodes as if the files were drawn for 240 dpi and scales to the device density; on a
        // 480 dpi screen the images come out at twice their pixel size.
        bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inDensity = 240;
        bitmapOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        bitmapOptions.inScaled = true;

        FileInputStream isRichtig;
        FileInputStream isFalsch;
        try {

            // The button images are read from the app's files directory; if either file is missing
            // the exception is caught and the buttons keep their layout images.
            isFalsch = new FileInputStream(this.getFilesDir() + "/image_pakage_data/Button/btn_zuruecksetzen@2x.png");
            isRichtig = new FileInputStream(this.getFilesDir() + "/image_pakage_data/Button/btn_starten@2x.png");
            resetButtonBitmap = BitmapFactory.decodeStream(isFalsch, null, bitmapOptions);
            neueSucheButton.setImageBitmap(resetButtonBitmap);

            startButtonBitmap = BitmapFactory.decodeStream(isRichtig, null, bitmapOptions);
            suchenButton.setImageBitmap(startButtonBitmap);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Without a network no task starts and no loading dialog is created. The extended search
        // loads master data first, which then starts the count, while the basic search counts at
        // once.
        if (isNetworkAvailable()) {
            loadingDialog = ProgressDialog.show(this, "Bitte Warten...", "Daten werden geladen...", true);
            if (appData.getModuleFlags()[12])
                new MasterDataLoadTask().execute();
            else
                new VehicleCountTask().execute();
        }

        // Shows the stored values right away, before any count arrives.
        updateSearchLabels();

    }

    @Override
    public void onResume() {
        super.onResume();
        pushCurrentToStack();

        // Set by getExtrasFromIntent for a launch with an "art" other than "1" or "2".
        if (launchedFromBackground == 2) {
            if ((ViewStub) findViewById(R.id.stub_import_include_update_app) != null)
                ((ViewStub) findViewById(R.id.stub_import_include_update_app)).setVisibility(View.VISIBLE);
            startUpdate(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Image resources are released only when navLaunched is 1, and the flag is reset so this
        // runs once per such stop.
        if (navLaunched == 1) {
            releaseImageView(homeButton);
            releaseImageView(neueSucheButton);
            releaseImageView(suchenButton);

            // Recycle logo Bitmap
            if (logoBitmap != null) {
                logoBitmap.recycle();
                logoBitmap = null;
            }

            // Recycle local Bitmaps
            if (resetButtonBitmap != null) {
                // Each bitmap is set to null after recycle so later code finds no recycled bitmap
                // to reuse.
                resetButtonBitmap.recycle();
                resetButtonBitmap = null;
            }

            if (startButtonBitmap != null) {
                startButtonBitmap.recycle();
                startButtonBitmap = null;
            }

            // Invoke the garbage collector immediately after setting null
            System.gc();
            navLaunched = 0;
        }
    }

    /**
     * Writes the current wheel position of the active filter into appData: single-choice filters
     * store the wheel index in their selection slot and the shown text in their search slot, and
     * range filters store both indices and both texts. The slots must match the ones read by
     * OptionsLoadTask, updateSearchLabels and countVehicles.
     */
    final void applyWheelSelection() {
        if (appData.getActiveFilter().equals("Marken")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            // A new brand also resets the equipment line (selection slot 18, search slot 21) to
            // spinner_alle, since those lines depend on the brand. With options ["<alle>", "A",
            // "B"] and wheel index 2, slot 24 gets "B" and getListEntry is given index 1, the
            // position of B in markenIdList.
            appData.setSelectionIndices(new int[] { wheelSelectedIndex, 0 }, new int[] { 0, 18 });
            appData.setSearchValues(new String[] { getString(R.string.spinner_alle), fromOptions[wheelSelectedIndex],
                    appData.getListEntry(markenIdList, wheelSelectedIndex - 1) }, new int[] { 21, 24, 25 });
        } else if (appData.getActiveFilter().equals("Modell")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 1 });
            // Stores the model name in slot 26 and the id at one position below the wheel index in
            // slot 27.
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex], appData.getListEntry(modellIdList, wheelSelectedIndex - 1) }, new int[] { 26,
                    27 });
        } else if (appData.getActiveFilter().equals("Modellvarianten")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 2 });
            // The variant name goes to slot 0 and its id, read one position below the wheel index,
            // to slot 1.
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex], appData.getListEntry(modellVarianteIds, wheelSelectedIndex - 1) }, new int[] { 0,
                    1 });
        } else if (appData.getActiveFilter().equals("Kilometerstand")) {
            int vonSelected = wheelFrom.getCurrentItem(), bisSelected = wheelTo.getCurrentItem();

            // Two swapped bounds are reordered, so from is never above to; entry 0 ("Von"/"Bis") is
            // no bound and stays where it was chosen. The stored indices follow the same order.
            if (vonSelected != 0 && bisSelected != 0 && vonSelected > bisSelected) {
                appData.setRangeIndices(new int[] { bisSelected, vonSelected }, new int[] { 0, 1 });
                appData.setSearchValues(new String[] { fromOptions[bisSelected], toOptions[vonSelected] }, new int[] { 28, 29 });
            } else {
                appData.setRangeIndices(new int[] { vonSelected, bisSelected }, new int[] { 0, 1 });
                appData.setSearchValues(new String[] { fromOptions[vonSelected], toOptions[bisSelected] }, new int[] { 28, 29 });
            }
        } else if (appData.getActiveFilter().equals("Erstzulassung")) {
            int vonSelected = wheelFrom.getCurrentItem(), bisSelected = wheelTo.getCurrentItem();

            // Here the pair is reordered when the from index is below the to index, the opposite
            // test of the other ranges; both wheels show the same "ez" list.
            if (vonSelected != 0 && bisSelected != 0 && vonSelected < bisSelected) {
                appData.setRangeIndices(new int[] { bisSelected, vonSelected }, new int[] { 2, 3 });
                appData.setSearchValues(new String[] { fromOptions[bisSelected], toOptions[vonSelected] }, new int[] { 30, 31 });
            } else {
                appData.setRangeIndices(new int[] { vonSelected, bisSelected }, new int[] { 2, 3 });
                appData.setSearchValues(new String[] { fromOptions[vonSelected], toOptions[bisSelected] }, new int[] { 30, 31 });
            }
        } else if (appData.getActiveFilter().equals("Preis")) {
            int vonSelected = wheelFrom.getCurrentItem(), bisSelected = wheelTo.getCurrentItem();

            // Example: from at index 3 ("2000 €") and to at index 1 ("501 €") gives 3 > 1, so slot
            // 32 gets fromOptions[1] = "500 €", slot 33 gets toOptions[3] = "2001 €" and the range
            // indices become 1 and 3.
            if (vonSelected != 0 && bisSelected != 0 && vonSelected > bisSelected) {
                appData.setRangeIndices(new int[] { bisSelected, vonSelected }, new int[] { 4, 5 });
                appData.setSearchValues(new String[] { fromOptions[bisSelected], toOptions[vonSelected] }, new int[] { 32, 33 });
            } else {
                appData.setRangeIndices(new int[] { vonSelected, bisSelected }, new int[] { 4, 5 });
                appData.setSearchValues(new String[] { fromOptions[vonSelected], toOptions[bisSelected] }, new int[] { 32, 33 });
            }
        } else if (appData.getActiveFilter().equals("Leistung")) {
            int vonSelected = wheelFrom.getCurrentItem(), bisSelected = wheelTo.getCurrentItem();

            // Example: from at index 9 ("110 kW") and to at index 2 ("35 kW") are swapped, so slot
            // 2 stores "35" and slot 3 stores "110"; the last three characters " kW" are cut,
            // while the markers "Von" and "Bis" at index 0 are stored whole.
            if (vonSelected != 0 && bisSelected != 0 && vonSelected > bisSelected) {
                appData.setRangeIndices(new int[] { bisSelected, vonSelected }, new int[] { 6, 7 });
                if (bisSelected != 0)
                    appData.setSearchValues(new String[] { fromOptions[bisSelected].substring(0, fromOptions[bisSelected].length() - 3) },
                            new int[] { 2 });
                else
                    appData.setSearchValues(new String[] { fromOptions[bisSelected] }, new int[] { 2 });
                if (vonSelected != 0)
                    appData.setSearchValues(new String[] { toOptions[vonSelected].substring(0, toOptions[vonSelected].length() - 3) },
                            new int[] { 3 });
                else
                    appData.setSearchValues(new String[] { toOptions[vonSelected] }, new int[] { 3 });
            } else {
                appData.setRangeIndices(new int[] { vonSelected, bisSelected }, new int[] { 6, 7 });
                // Without a swap the same rule applies: a non-zero index drops " kW" and index 0
                // keeps its marker.
                if (vonSelected != 0)
                    appData.setSearchValues(new String[] { fromOptions[vonSelected].substring(0, fromOptions[vonSelected].length() - 3) },
                            new int[] { 2 });
                else
                    appData.setSearchValues(new String[] { fromOptions[vonSelected] }, new int[] { 2 });
                if (bisSelected != 0)
                    appData.setSearchValues(new String[] { toOptions[bisSelected].substring(0, toOptions[bisSelected].length() - 3) },
                            new int[] { 3 });
                else
                    appData.setSearchValues(new String[] { toOptions[bisSelected] }, new int[] { 3 });
            }
        } else if (appData.getActiveFilter().equals("Getriebe")) {
            // The remaining single-choice filters all follow one pattern: the wheel index goes
            // into the filter's selection slot and the shown text into its search slot.
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 3 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 4 });
        } else if (appData.getActiveFilter().equals("Kraftstoff")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 4 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 5 });
        } else if (appData.getActiveFilter().equals("HUAU")) {
            int vonSelected = wheelFrom.getCurrentItem(), bisSelected = wheelTo.getCurrentItem();

            if (vonSelected != 0 && bisSelected != 0 && vonSelected > bisSelected) {
                appData.setRangeIndices(new int[] { bisSelected, vonSelected }, new int[] { 8, 9 });
                appData.setSearchValues(new String[] { fromOptions[bisSelected], toOptions[vonSelected] }, new int[] { 6, 7 });
            } else {
                appData.setRangeIndices(new int[] { vonSelected, bisSelected }, new int[] { 8, 9 });
                appData.setSearchValues(new String[] { fromOptions[vonSelected], toOptions[bisSelected] }, new int[] { 6, 7 });
            }
        } else if (appData.getActiveFilter().equals("Standorte")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 5 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 8 });
        } else if (appData.getActiveFilter().equals("Filiale")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 6 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 9 });
        } else if (appData.getActiveFilter().equals("Farbe")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 7 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 10 });
        } else if (appData.getActiveFilter().equals("Polsterung")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 8 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 11 });
        } else if (appData.getActiveFilter().equals("Interieurfarbe")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 9 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 12 });
        } else if (appData.getActiveFilter().equals("AnzahlSitze")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 10 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 13 });
        } else if (appData.getActiveFilter().equals("AnzahlTueren")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 11 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 14 });
        } else if (appData.getActiveFilter().equals("Vorbesitzer")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 12 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 15 });
        } else if (appData.getActiveFilter().equals("Haendlerfahrzeug")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 13 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 16 });
        } else if (appData.getActiveFilter().equals("Zustand")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 14 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 17 });
        } else if (appData.getActiveFilter().equals("Klima")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 15 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 18 });
        } else if (appData.getActiveFilter().equals("Airbag")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 16 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 19 });
        } else if (appData.getActiveFilter().equals("Dachsystem")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 17 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 20 });
        } else if (appData.getActiveFilter().equals("Ausstattungslinie")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 18 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 21 });
        } else if (appData.getActiveFilter().equals("Umweltplakette")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 19 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 22 });
        } else if (appData.getActiveFilter().equals("Schadstoffklasse")) {
            wheelSelectedIndex = wheelMain.getCurrentItem();
            appData.setSelectionIndices(new int[] { wheelSelectedIndex }, new int[] { 20 });
            appData.setSearchValues(new String[] { fromOptions[wheelSelectedIndex] }, new int[] { 23 });
        }
    }

    /**
     * Replaces the "leer" placeholders with spinner_alle, strips units from the mileage and price
     * values, then writes each stored value into its row text. Rows with an open range read "bis
     * X" or "ab X", and dependent rows such as model, variant and equipment line show a grey hint
     * until the value they depend on is chosen.
     */
    public void updateSearchLabels() {
        if (appData.getActiveFilter().equals("leer"))
            appData.setActiveFilter(getString(R.string.spinner_alle));

        // "leer" in the brand and model slots becomes spinner_alle, so the later equality checks
        // against spinner_alle also cover a never-set value.
        if (appData.getSearchValues()[24].equals("leer")) // fahrzeugsuche (Marken)
            appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 24 });
        if (appData.getSearchValues()[25].equals("leer"))
            appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 25 });
        if (appData.getSearchValues()[26].equals("leer"))
            appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 26 });
        if (appData.getSearchValues()[27].equals("leer"))
            appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 27 });
        // "Von (0 km)" becomes "Von"; the other slots drop their unit unless they hold their
        // marker, and the labels below add the units back.
        if (appData.getSearchValues()[28].equals("Von (0 km)"))
            appData.setSearchValues(new String[] { appData.getSearchValues()[28].replace(" (0 km)", "") }, new int[] { 28 }); // fahrzeugsuche 28 (Kilometerstand Von)
        else
            appData.setSearchValues(new String[] { appData.getSearchValues()[28].replace(" km", "") }, new int[] { 28 }); // fahrzeugsuche 28 (Kilometerstand Von)
        if (!appData.getSearchValues()[29].equals("Beliebig"))
            appData.setSearchValues(new String[] { appData.getSearchValues()[29].replace(" km", "") }, new int[] { 29 }); // fahrzeugsuche 29 (Kilometerstand Bis)
        if (!appData.getSearchValues()[32].equals("Von"))
            appData.setSearchValues(new String[] { appData.getSearchValues()[32].replace(" \u20ac", "") }, new int[] { 32 }); // fahrzeugsuche 32 (Preis Von)
        if (!appData.getSearchValues()[33].equals("Bis"))
            appData.setSearchValues(new String[] { appData.getSearchValues()[33].replace(" \u20ac", "") }, new int[] { 33 }); // fahrzeugsuche 33 (Preis Bis)

        if (appData.getModuleFlags()[12]) {
            if (appData.getSearchValues()[0].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 0 });
            if (appData.getSearchValues()[1].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 1 });
            // The variant label is a grey hint whenever brand or model is still at spinner_alle,
            // whatever slot 0 holds.
            if (appData.getSearchValues()[24].equals(getString(R.string.spinner_alle)) || appData.getSearchValues()[26].equals(getString(R.string.spinner_alle))) {
                modellVarianteText.setText(getString(R.string.fahrzeugsuche_modell_waehlen));
                modellVarianteText.setTextColor(Color.rgb(130, 130, 130));
            } else {
                modellVarianteText.setText(appData.getSearchValues()[0]);
                modellVarianteText.setTextColor(Color.rgb(255, 255, 255));
            }
            modellVarianteText.setSingleLine(true);
            modellVarianteText.setEllipsize(TruncateAt.END);

            // Both markers show spinner_alle; one open bound shows "bis" or "ab" with the other
            // value; two values show "from - to". Slots 2 and 3 hold bare numbers, so " kW" is
            // added here.
            if (appData.getSearchValues()[2].equals("Von") && appData.getSearchValues()[3].equals("Bis")) {
                leistungVonText.setText(getString(R.string.spinner_alle));
                leistungSeparatorText.setText("");
                leistungBisText.setText("");
            } else {
                if (appData.getSearchValues()[2].equals("Von")) {
                    leistungVonText.setText("bis");
                    leistungSeparatorText.setText(" ");
                    leistungBisText.setText(appData.getSearchValues()[3] + " kW");
                } else if (appData.getSearchValues()[3].equals("Bis")) {
                    leistungVonText.setText("ab");
                    leistungSeparatorText.setText(" ");
                    leistungBisText.setText(appData.getSearchValues()[2] + " kW");
                } else {
                    leistungVonText.setText(appData.getSearchValues()[2] + " kW");
                    leistungSeparatorText.setText(" - ");
                    leistungBisText.setText(appData.getSearchValues()[3] + " kW");
                }
            }

            if (appData.getSearchValues()[4].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 4 });
            getriebeText.setText(appData.getSearchValues()[4]);
            if (appData.getSearchValues()[5].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 5 });
            kraftstoffText.setText(appData.getSearchValues()[5]);

            // Same layout as the power label, but without a unit.
            if (appData.getSearchValues()[6].equals("Von") && appData.getSearchValues()[7].equals("Bis")) {
                huauVonText.setText(getString(R.string.spinner_alle));
                huauSeparatorText.setText("");
                huauBisText.setText("");
            } else {
                if (appData.getSearchValues()[6].equals("Von")) {
                    huauVonText.setText("bis");
                    huauSeparatorText.setText(" ");
                    huauBisText.setText(appData.getSearchValues()[7]);
                } else if (appData.getSearchValues()[7].equals("Bis")) {
                    huauVonText.setText("ab");
                    huauSeparatorText.setText(" ");
                    huauBisText.setText(appData.getSearchValues()[6]);
                } else {
                    huauVonText.setText(appData.getSearchValues()[6]);
                    huauSeparatorText.setText(" - ");
                    huauBisText.setText(appData.getSearchValues()[7]);
                }
            }

            if (appData.getSearchValues()[8].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 8 });
            standortText.setText(appData.getSearchValues()[8]);
            if (appData.getSearchValues()[9].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 9 });
            filialeText.setText(appData.getSearchValues()[9]);
            if (appData.getSearchValues()[10].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 10 });
            farbeText.setText(appData.getSearchValues()[10]);
            if (appData.getSearchValues()[11].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 11 });
            polsterungText.setText(appData.getSearchValues()[11]);
            if (appData.getSearchValues()[12].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 12 });
            interieurText.setText(appData.getSearchValues()[12]);
            if (appData.getSearchValues()[13].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 13 });
            anzahlSitzeText.setText(appData.getSearchValues()[13]);
            if (appData.getSearchValues()[14].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 14 });
            anzahlTuerenText.setText(appData.getSearchValues()[14]);
            if (appData.getSearchValues()[15].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 15 });
            vorbesitzerText.setText(appData.getSearchValues()[15]);
            if (appData.getSearchValues()[16].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 16 });
            haendlerText.setText(appData.getSearchValues()[16]);
            if (appData.getSearchValues()[17].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 17 });
            zustandText.setText(appData.getSearchValues()[17]);
            if (appData.getSearchValues()[18].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 18 });
            klimaText.setText(appData.getSearchValues()[18]);
            if (appData.getSearchValues()[19].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 19 });
            airbagText.setText(appData.getSearchValues()[19]);
            if (appData.getSearchValues()[20].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 20 });
            dachsystemText.setText(appData.getSearchValues()[20]);

            if (appData.getSearchValues()[21].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 21 });
            // Equipment lines depend on the brand, so without a brand a grey hint is shown instead
            // of slot 21.
            if (appData.getSearchValues()[24].equals(getString(R.string.spinner_alle))) {
                ausstattungslinieText.setText(getString(R.string.fahrzeugsuche_marke_waehlen));
                ausstattungslinieText.setTextColor(Color.rgb(130, 130, 130));
            } else {
                ausstattungslinieText.setText(appData.getSearchValues()[21]);
                ausstattungslinieText.setTextColor(Color.rgb(255, 255, 255));
            }

            if (appData.getSearchValues()[22].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 22 });
            umweltplaketteText.setText(appData.getSearchValues()[22]);
            if (appData.getSearchValues()[23].equals("leer"))
                appData.setSearchValues(new String[] { getString(R.string.spinner_alle) }, new int[] { 23 });
            schadstoffText.setText(appData.getSearchValues()[23]);
        }

        int counter = 0;

        // Collects the names of all set equipment flags; flags at 7 (Xenon) and 8 (ABS) give
        // "Xenon,ABS," and then "Xenon,ABS" once the trailing comma is cut.
        selectedFeatures = "";
        for (int i = 0; i < ausstattungNames.length; i++) {
            if (appData.getEquipmentFlags()[i]) {
                counter += 1;
                selectedFeatures = selectedFeatures + ausstattungNames[i] + ",";
            }
        }
        if (counter > 0)
            selectedFeatures = selectedFeatures.substring(0, selectedFeatures.length() - 1);
        // With nothing chosen the string is "", which becomes a one-entry list holding "" and
        // finally the "---" label.
        String[] ausstattungMehrAuswahl = { "" };
        if (selectedFeatures.contains(","))
            ausstattungMehrAuswahl = selectedFeatures.split(",");
        else
            ausstattungMehrAuswahl[0] = selectedFeatures;
        // So werden die ausgewählten Einträge wieder der Reihe nach sortiert

        List<String> list = new ArrayList<String>();
        for (int i = 0; i < ausstattungMehrAuswahl.length; i++) {
            list.add(ausstattungMehrAuswahl[i]);
        }
        // Sorted without regard to case and joined with ", ", so the example above is shown as
        // "ABS, Xenon".
        Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
        JSONArray jsonArray = new JSONArray(list);
        selectedFeatures = "";
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (i == 0)
                    selectedFeatures = jsonArray.getString(i);
                else
                    selectedFeatures = selectedFeatures + ", " + jsonArray.getString(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        counter = 0;

        // Body type names follow the array order and are joined with ", "; the final two
        // characters are cut only when at least one type was chosen.
        selectedKarosserie = "";
        for (int i = 0; i < karosserieNames.length; i++) {
            if (appData.getBodyTypeFlags()[i]) {
                counter += 1;
                selectedKarosserie = selectedKarosserie + karosserieNames[i] + ", ";
            }
        }
        if (counter > 0)
            selectedKarosserie = selectedKarosserie.substring(0, selectedKarosserie.length() - 2);
        if (selectedKarosserie.equals(""))
            artText.setText("---");
        else
            artText.setText(selectedKarosserie);
        artText.setWidth(0);
        artText.setSingleLine(true);
        artText.setEllipsize(TruncateAt.END);

        if (selectedFeatures.equals(""))
            ausstattungText.setText("---");
        else
            ausstattungText.setText(selectedFeatures);
        ausstattungText.setSingleLine(true);
        ausstattungText.setEllipsize(TruncateAt.END);

        markeText.setText(appData.getSearchValues()[24]);
        markeText.setSingleLine(true);
        markeText.setEllipsize(TruncateAt.END);
        // The model label is a grey hint until a brand is chosen, because models are loaded for
        // the brand id.
        if (appData.getSearchValues()[24].equals(getString(R.string.spinner_alle))) {
            modellText.setText(getString(R.string.fahrzeugsuche_marke_waehlen));
            modellText.setTextColor(Color.rgb(130, 130, 130));
        } else {
            modellText.setText(appData.getSearchValues()[26]);
            modellText.setTextColor(Color.rgb(255, 255, 255));
        }
        modellText.setSingleLine(true);
        modellText.setEllipsize(TruncateAt.END);

        // Mileage uses "Beliebig" rather than "Bis" as its open upper marker, matching the to list
        // from loadOptions; for "5000" and "Beliebig" the row reads "ab 5000 km".
        if (appData.getSearchValues()[28].equals("Von") && appData.getSearchValues()[29].equals("Beliebig")) {
            kiloVonText.setText(getString(R.string.spinner_alle));
            kiloSeparatorText.setText("");
            kiloBisText.setText("");
        } else {
            if (appData.getSearchValues()[28].equals("Von")) {
                kiloVonText.setText("bis");
                kiloSeparatorText.setText(" ");
                kiloBisText.setText(appData.getSearchValues()[29] + " km");
            } else if (appData.getSearchValues()[29].equals("Beliebig")) {
                kiloVonText.setText("ab");
                kiloSeparatorText.setText(" ");
                kiloBisText.setText(appData.getSearchValues()[28] + " km");
            } else {
                kiloVonText.setText(appData.getSearchValues()[28] + " km");
                kiloSeparatorText.setText(" - ");
                kiloBisText.setText(appData.getSearchValues()[29] + " km");
            }
        }
        kiloBisText.setSingleLine(true);
        kiloBisText.setEllipsize(TruncateAt.END);

        // The text follows mwstMode: 2 and 1 show their notes, 0 clears the text.
        if (mwstMode == 2) {
            mwstText.setText("(MwSt. ausweisbar)");
        } else if (mwstMode == 1) {
            mwstText.setText("(MwSt. nicht ausweisbar)");
        } else {
            mwstText.setText("");
        }
        mwstText.setSingleLine(true);
        mwstText.setEllipsize(TruncateAt.END);

        // Same layout as the mileage label, with " €" added to the bare numbers from slots 32 and
        // 33.
        if (appData.getSearchValues()[32].equals("Von") && appData.getSearchValues()[33].equals("Bis")) {
            preisVonText.setText(getString(R.string.spinner_alle));
            preisSeparatorText.setText("");
            preisBisText.setText("");
        } else {
            if (appData.getSearchValues()[32].equals("Von")) {
                preisVonText.setText("bis");
                preisSeparatorText.setText(" ");
                preisBisText.setText(appData.getSearchValues()[33] + " \u20ac");
            } else if (appData.getSearchValues()[33].equals("Bis")) {
                preisVonText.setText("ab");
                preisSeparatorText.setText(" ");
                preisBisText.setText(appData.getSearchValues()[32] + " \u20ac");
            } else {
                preisVonText.setText(appData.getSearchValues()[32] + " \u20ac");
                preisSeparatorText.setText(" - ");
                preisBisText.setText(appData.getSearchValues()[33] + " \u20ac");
            }
        }
        preisBisText.setSingleLine(true);
        preisBisText.setEllipsize(TruncateAt.END);

        if (appData.getSearchValues()[30].equals("Von") && appData.getSearchValues()[31].equals("Bis")) {
            erstVonText.setText(getString(R.string.spinner_alle));
            erstSeparatorText.setText("");
            erstBisText.setText("");
        } else {
            if (appData.getSearchValues()[30].equals("Von")) {
                erstVonText.setText("bis");
                erstSeparatorText.setText(" ");
                erstBisText.setText(appData.getSearchValues()[31]);
            } else if (appData.getSearchValues()[31].equals("Bis")) {
                erstVonText.setText("ab");
                erstSeparatorText.setText(" ");
                erstBisText.setText(appData.getSearchValues()[30]);
            } else {
                // Equal years are shown once, without a separator, rather than as "2010 - 2010".
                if (appData.getSearchValues()[30].equals(appData.getSearchValues()[31])) {
                    erstVonText.setText(appData.getSearchValues()[30]);
                    erstSeparatorText.setText("");
                    erstBisText.setText("");
                } else {
                    erstVonText.setText(appData.getSearchValues()[30]);
                    erstSeparatorText.setText(" - ");
                    erstBisText.setText(appData.getSearchValues()[31]);
                }
            }
        }
        erstBisText.setSingleLine(true);
        erstBisText.setEllipsize(TruncateAt.END);
    }
}
