/*
 * Saves images to shared storage by two routes. saveBitmap writes an already decoded Bitmap, such
 * as one from downloadBitmap, as a JPEG under BridgeActions.CAMERA_DIR. saveImageFromUrl instead
 * hands a URL to HttpManager to download straight into the public DCIM folder. Both routes first
 * check the target with isInside, then have the new file media-scanned and report the outcome with
 * a toast.
 */
package com.elnora.ydh.hybrid.bridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.elnora.ydh.agents.data.bean.base.MResponse;
import com.elnora.ydh.agents.http.HttpManager;
import com.elnora.ydh.agents.utils.simple.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageSaver{
	Context context;
	
	public ImageSaver(Context context) {
	  this.context = context;
	}
	
	private static ImageSaver instance = null;
	/**
	 * The first context passed is kept for the cached instance; contexts given on later calls are
	 * ignored.
	 */
	public static ImageSaver getInstance(Context context){
		if (instance == null) {
			instance = new ImageSaver(context);
		}
		
		return instance;
	}
	
    /**
     * Blocks the calling thread for the connection and read. It returns whatever decodeStream
     * yields, which is null when the bytes are not a decodable image, and the finally block closes
     * the stream even if decoding throws.
     */
    public Bitmap downloadBitmap(String url) throws IOException {
        URL aURL = new URL(url);
        URLConnection conn = aURL.openConnection();
        conn.connect();
        InputStream is = conn.getInputStream();
        try {
            return BitmapFactory.decodeStream(is);
        } finally {
            is.close();
        }
    }
    
    public void saveBitmap(Bitmap bitmap, String bitName, String saveDir) throws IOException {
    	// saveDir is appended without a separator, so it should begin with one: "/shop" gives
    	// .../DCIM/Camera/shop, whereas "shop" gives .../DCIM/Camerashop, which the check below
    	// rejects with an IOException.
    	saveDir = BridgeActions.CAMERA_DIR+saveDir;
    	
    	File dir = new File(saveDir);
        File file = new File(saveDir, bitName + ".jpg");
        // Checked before mkdirs, so a name such as ../../x is refused before any directory outside
        // CAMERA_DIR gets created.
        if (!isInside(new File(BridgeActions.CAMERA_DIR), file)) {
            throw new IOException("Invalid image path: " + file.getPath());
        }
    	if (!dir.exists()) {
    		dir.mkdirs();
    	}
    	
        // An existing file of the same name is never overwritten; the user only sees the
        // already-saved toast.
        if (!file.exists()) {
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            scanMediaFile(file.getPath(), context.getApplicationContext());
            Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "已经保存", Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * fileName is used as given, with no extension appended, unlike saveBitmap; the mkdir below
     * creates only the last directory level.
     */
    public void saveImageFromUrl(String uri, String fileName){
		String dir = "/mnt/sdcard";
		if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
		}
		
		Log.d("saveImage","saveImageFile: fileName:"+fileName+",SAVE_PATH:"+dir);

		File dirFile = new File(dir);
		if (!dirFile.exists()) {
			dirFile.mkdir();  
		}

		 File target = new File(dirFile,fileName);
		 try {
			 // An IOException while resolving canonical paths is treated like a path outside the
			 // folder: the method logs and returns without starting a download.
			 if (!isInside(dirFile, target)) {
				 Log.w("saveImage","saveImageFile: invalid fileName:"+fileName);
				 return;
			 }
		 } catch (IOException e) {
			 Log.w("saveImage","saveImageFile: invalid fileName:"+fileName);
			 return;
		 }
		 String filePath = target.getAbsolutePath();
		 HttpManager.getInstance().download(uri, filePath,417,new HttpManager.DownloadCallback() {
			@Override
			public void onSuccess(File file, int requestCode) {
				MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{filePath}, new String[]{"image/jpeg"},null);
				ToastUtils.showLongNow("图片保存到:"+file.getParent()+"文件夹");
			}
			
			@Override
			public void onResponse(MResponse response, int requestCode) {}
			
			@Override
			public void onProgress(long progress, boolean done, int requestCode) {}
			
			@Override
			public void onError(int requestCode) {
				ToastUtils.showLongNow("保存失败,请确保手机存储权限打开");
			}
		});
    }
    
    /**
     * Compares canonical paths, so .. segments are resolved first. The base gets a trailing
     * separator before the prefix test, so with base /a/Camera the path /a/Camera2/x.jpg is
     * rejected, while /a/Camera/x.jpg and /a/Camera itself pass.
     */
    private static boolean isInside(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(prefix);
    }

    public void scanMediaFile(String path, Context context) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }
}
