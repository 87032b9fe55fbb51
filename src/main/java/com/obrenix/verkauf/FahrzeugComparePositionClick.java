/*
 * Handles taps on the vehicle list. While settings flag 5 is set and the list's animationStep is
 * 1, a tap toggles that vehicle in a comparison selection kept in preferences; any other tap
 * passes the vehicle's email and index to setFzgDaten and opens Detail with a slide transition.
 * Reads go through septhis and writes through ed, so both must refer to the same preferences for a
 * tap to see earlier changes.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class FahrzeugComparePositionClick implements AdapterView.OnItemClickListener
{
    final Fahrzeugliste list;
    final SharedPreferences septhis;
    final SharedPreferences.Editor ed;

    FahrzeugComparePositionClick(Fahrzeugliste arg_list, SharedPreferences arg_septhis, SharedPreferences.Editor arg_ed)
    {
        list = arg_list;
        septhis = arg_septhis;
        ed = arg_ed;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        Intent detailIntent;
        // With flag 5 set, list position 0 is skipped and position p maps to vehicles.get(p - 1).
        if (list.appData.getSettingsFlags()[5])
        {
            if (position - 1 == -1) return;

            if (list.animationStep == 1)
            {
                // The selection is two parallel semicolon-joined strings: emails under "vergleich"
                // and their vehicle indices under "position_vergleich", e.g. "A;B" paired with
                // "0;3".
                String vergleichString = septhis.getString("vergleich","");
                String vergleichStringPos = septhis.getString("position_vergleich","");

                String[] vergleichValues = {""};
                String[] vergleichValuesPos = {""};
                // Splitting happens only when both strings contain a separator; otherwise each
                // becomes one element, so an empty selection gives {""}.
                if (vergleichString.contains(";") && vergleichStringPos.contains(";"))
                {
                    vergleichValues = vergleichString.split(";");
                    vergleichValuesPos = vergleichStringPos.split(";");
                }
                else
                {
                    vergleichValues[0] = vergleichString;
                    vergleichValuesPos[0] = vergleichStringPos;
                }

                boolean firstRun = true;
                int entferneVehnr = -2;
                // If nothing matches, the value stays -2; a duplicated email leaves the last
                // index, and the empty check stops {""} from matching a vehicle with an empty
                // email.
                for (int q = 0; q < vergleichValues.length; q++)
                {
                    // The match is found by vehicle id; removal below drops the entry at that index
                    // from both lists, which stay in step.
                    if (vergleichValues[q].equals(list.vehicles.get(position - 1).getEmail()) && !vergleichString.equals("")) entferneVehnr = q;
                }

                ImageView item_checked = (ImageView) v.findViewById(R.id.vergleich_checked);
                // Not selected yet: append, adding a separator only when entries exist; "A" and
                // "0" plus vehicle B at index 3 become "A;B" and "0;3".
                if (entferneVehnr == -2)
                {
                    item_checked.setImageBitmap(list.checkedBitmap);

                    if (vergleichString.equals("")) ed.putString("vergleich", "" + list.vehicles.get(position - 1).getEmail());
                    else ed.putString("vergleich", vergleichString + ";" + list.vehicles.get(position - 1).getEmail());

                    if (vergleichStringPos.equals("")) ed.putString("position_vergleich", "" + (position - 1));
                    else ed.putString("position_vergleich", vergleichStringPos + ";" + (position - 1));
                }
                else
                {
                    item_checked.setImageBitmap(list.uncheckedBitmap);

                    // Rebuilds both lists without the removed entry, with no leading separator;
                    // removing the last entry leaves both lists empty.
                    String vergleichPosTemp = "";
                    String vergleichVehTemp = "";
                    // E.g. "A;B;C" with entferneVehnr 1 keeps q = 0 and 2, giving "A;C"; the
                    // positions are filtered by the same index.
                    for (int q = 0; q < vergleichValues.length; q++)
                    {
                        if (q != entferneVehnr)
                        {
                            if (firstRun == true)
                            {
                                firstRun = false;
                                vergleichPosTemp = vergleichValuesPos[q];
                                vergleichVehTemp = vergleichValues[q];
                            }
                            else
                            {
                                vergleichPosTemp = vergleichPosTemp + ";" + vergleichValuesPos[q];
                                vergleichVehTemp = vergleichVehTemp + ";" + vergleichValues[q];
                            }
                        }
                    }

                    ed.putString("position_vergleich", vergleichPosTemp);
                    ed.putString("vergleich", vergleichVehTemp);
                }
                // commit writes both keys synchronously, so the next tap reads the updated
                // selection.
                ed.commit();
                vergleichStringPos = septhis.getString("position_vergleich","");
                vergleichString = septhis.getString("vergleich","");
                return;
            }
            else
            {
                // Position 0 was rejected above, so list position 3 opens vehicles.get(2) with
                // index text "2".
                list.appData.setFzgDaten(new String[]{list.vehicles.get(position - 1).getEmail(), "" + (position - 1), "0"}, new int[]{0, 2, 3});
                detailIntent = new Intent(v.getContext(), Detail.class);
            }
        }
        else
        {
            // Without flag 5, positions map one to one, so position 0 opens vehicles.get(0).
            list.appData.setFzgDaten(new String[] {list.vehicles.get(position).getEmail(), "" + (position), "0"}, new int[]{0, 2, 3});
            detailIntent = new Intent(v.getContext(), Detail.class);
        }

        // If Detail is already in the task, CLEAR_TOP removes the activities above it instead of
        // stacking another copy.
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NavigationActivity.navLaunched = 1;
        list.startActivity(detailIntent);

        //Set transition animation
        list.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
