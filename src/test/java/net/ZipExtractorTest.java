/*
 * Checks ZipExtractor on an archive written by the test: a folder entry, a file inside it, and an
 * entry whose name climbs out of the target with ../. After extract, the file must sit under the
 * target with its bytes, nothing may appear one level above the target, and the archive itself
 * must be gone.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipExtractorTest {

	/** An image package is unpacked into its folder, an entry leaving the folder is skipped, and the archive is deleted. */
	@Test
	public void unpacksPackageAndDeletesArchive() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		File zip = new File(activity.getFilesDir(), "paket.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("startbilder/"));
			out.putNextEntry(new ZipEntry("startbilder/1@2x.png"));
			out.write("bild".getBytes());
			out.putNextEntry(new ZipEntry("../boese.txt"));
			out.write("x".getBytes());
		}
		// The target ends in a slash and lies in the files folder, so ../boese.txt would resolve
		// to files/boese.txt, the path checked below.
		String target = activity.getFilesDir() + "/image_pakage_data_grunddaten/";

		new ZipExtractor(zip.getPath(), target).extract(activity);

		assertEquals("bild", new String(Files.readAllBytes(new File(target, "startbilder/1@2x.png").toPath())));
		assertFalse(new File(activity.getFilesDir(), "boese.txt").exists());
		assertFalse(zip.exists());
		assertTrue(new File(target).isDirectory());
	}
}
