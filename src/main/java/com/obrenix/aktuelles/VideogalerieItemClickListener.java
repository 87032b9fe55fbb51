/*
 * Opens the video player for a tapped gallery row, or shows a short "no video" toast when the
 * row's count is zero. The count is the row text minus its last character, parsed as an integer,
 * so "5)" gives 5 and opens the player, while "0)" gives 0 and shows the toast. Text that is empty
 * or not numeric after trimming throws from substring or Integer.valueOf.
 */
package com.obrenix.aktuelles;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class VideogalerieItemClickListener implements AdapterView.OnItemClickListener {

    final Videogalerie.LoadVideosTask task;

    VideogalerieItemClickListener(Videogalerie.LoadVideosTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent videoplayerIntent;
        if(Integer.valueOf(task.videogalerie.items.get(position).getText().substring(0, (task.videogalerie.items.get(position).getText().length() - 1))) != 0){
            // Stores the row title and a URL built from base index 0, "videos/", the row's column
            // 0 value minus its last character, and "/videos/video.mp4".
            task.videogalerie.appData.setVideoData(new String[]{
                    task.videogalerie.items.get(position).getTitle(),
                    (task.videogalerie.appData.getBaseUrls()[0] + "videos/"
                            + task.videogalerie.videoRows.get(0)[position].substring(0, (task.videogalerie.videoRows.get(0)[position].length() - 1)) + "/videos/video.mp4")
            },new int[]{0, 1});
            videoplayerIntent = new Intent(task.videogalerie, Videoplayer.class);
            // Sets the flag that the activities' onStop checks before freeing their resources.
            NavigationActivity.navLaunched = 1;
            task.videogalerie.startActivity(videoplayerIntent);
            task.videogalerie.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
        }else{
            Toast.makeText(task.videogalerie.activity,
                    task.videogalerie.getString(R.string.keine_videogalerie), Toast.LENGTH_SHORT).show();
        }
    }

}
