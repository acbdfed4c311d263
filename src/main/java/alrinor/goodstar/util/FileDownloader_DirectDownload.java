/*
 * Streams one URL into a file on the calling thread. directDownload sets fileSize and saveFile,
 * reports the running byte total to the listener after each chunk of up to 8 KB, and sets
 * isFinished at the end. Another thread can set isCanceled to stop the loop between chunks.
 */
package alrinor.goodstar.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import alrinor.goodstar.Alrinor;

/**
 * Downloads one file to a folder, reporting the bytes received; can be cancelled.
 */
public class FileDownloader_DirectDownload {
	public volatile boolean isFinished;
	public volatile boolean isCanceled;
	public int fileSize;
	public File saveFile;

	public void directDownload(String url, DownloadProgressListener listener, File dir, String suffix) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// The Alrinor value is in seconds, and both the connect and the read timeout use it.
		connection.setConnectTimeout(Alrinor.DOWNLOAD_APP_TIMEOUT_LENGTH * 1000);
		connection.setReadTimeout(Alrinor.DOWNLOAD_APP_TIMEOUT_LENGTH * 1000);
		fileSize = connection.getContentLength();
		dir.mkdirs();
		// The last path segment becomes the name, with every character other than letters, digits,
		// dot, underscore and hyphen replaced: for .../get?id=7 with suffix .apk the file is
		// get_id_7.apk.
		String name = url.substring(url.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
		saveFile = new File(dir, name.endsWith(suffix) ? name : name + suffix);
		int downloaded = 0;
		try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(saveFile)) {
			byte[] buffer = new byte[8192];
			int n;
			while (!isCanceled && (n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				downloaded += n;
				if (listener != null) {
					listener.onDownloadSize(downloaded);
				}
			}
		} finally {
			connection.disconnect();
		}
		// getContentLength gives -1 when the server sends no length, and then any uncancelled run
		// counts as finished. A cancelled run leaves the partial file and isFinished false, and a
		// thrown exception leaves isFinished unchanged.
		isFinished = !isCanceled && (fileSize <= 0 || downloaded == fileSize);
	}

	public static interface DownloadProgressListener {
		public void onDownloadSize(int downloadedBytes);
	}
}
