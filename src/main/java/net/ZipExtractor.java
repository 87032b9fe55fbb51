package net;

import android.app.Activity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {
	private String _zipFile;private String _location;
	public ZipExtractor(String zipFile,String destDir) {_zipFile = zipFile;_location = destDir;_dirChecker("");}
	private void _dirChecker(String dir) {File f = new File(_location + dir);
	if (!f.isDirectory()) {
		f.mkdirs();
	}
	}
	// Entry names with ".." segments could write outside the target directory
	private boolean isSafeEntryName(String entryName) {
		for (String part : entryName.split("[/\\\\]")) {
			if (part.equals("..")) {
				return false;
			}
		}
		return true;
	}
	// Extracts the archive into the target directory and deletes the archive afterwards
	public void extract(Activity currentActivity) {
		try {
			FileInputStream fin = new FileInputStream(_zipFile);
			ZipInputStream zin = new ZipInputStream(fin);
			ZipEntry ze = null;
			while ((ze = zin.getNextEntry()) != null) {
				if (!isSafeEntryName(ze.getName())) {
					continue;
				}
				if (ze.isDirectory()) {
					_dirChecker(ze.getName());
				} else {
					int BUFFER_SIZE = 2048;
					byte[] buffer = new byte[BUFFER_SIZE];

					FileOutputStream fout = new FileOutputStream(_location+ ze.getName());
					BufferedOutputStream bufferOut = new BufferedOutputStream(fout,	buffer.length);
					int size = 0;
					while ((size = zin.read(buffer, 0, buffer.length)) != -1) {
						bufferOut.write(buffer, 0, size);
					}
					bufferOut.flush();
					bufferOut.close();
					zin.closeEntry();
					fout.close();
				}

			}
			zin.close();
			new File(_zipFile).delete();
		} catch (Exception e) {
			new File(_zipFile).delete();
		}

	}
}
