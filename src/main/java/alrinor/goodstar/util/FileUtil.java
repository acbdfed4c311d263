/*
 * Small static file helpers: formatting a byte count in KB or MB, taking the last segment of a
 * path, and copying a stream into a file that already exists.
 */
package alrinor.goodstar.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import alrinor.goodstar.common.AlrinorException;

public class FileUtil {

	/**
	 * 将字节大小转换为MB,KB 以MB,KB作为单位
	 */
	public static String sizeToKorM(int size){
		float rs = 0f;
		String ms = "";
		
		// Sizes up to 1048576 stay in KB, so 1048576 gives "1024.0KB", 1536 gives "1.5KB" and
		// 3145728 gives "3.0MB", each rounded to two decimals.
		if(size <= 1024*1024){
			rs = Math.round(Float.valueOf(size/(1024f))*100)/(100f);
			ms = "KB";
		}else{
			rs = Math.round(Float.valueOf((size/(1024*1024f)))*100)/(100f);
			ms = "MB";
		}
		return rs + ms;
	}
	
	public static String getFileName(String path){
		if(StringUtils.isBlank(path)){
			return "";
		}
		// With no separator lastIndexOf gives -1, so the whole path is returned.
		return path.substring(path.lastIndexOf(File.separator)+1);
	}
	
	public static void copyFile(InputStream is,File toFile){
		// The target must already exist. A read or write error is thrown as an AlrinorException,
		// and is is never closed here.
		if(!toFile.exists()){
			throw new AlrinorException("目标文件不存在");
		}
		FileOutputStream out = null;
		try {
			// Opening the stream this way empties the existing file before the copy starts.
			out = new FileOutputStream(toFile);
			int i = 0;
			byte[] buffer = new byte[512];
			while ((i = is.read(buffer)) != -1) {
				out.write(buffer, 0, i);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new AlrinorException("文件复制失败");
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}
}
