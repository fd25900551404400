/*
 * Tests ImageSaver against a throwaway HTTP server on the loopback interface, with Robolectric
 * supplying storage, toasts and the media scanner. URL saves report through a toast after
 * background work, so those tests poll for the toast while draining the main looper. Bitmap
 * downloads and saves are checked directly. Together the tests pin where files land, what each
 * outcome toasts, that failures leave no file and that unsafe names or folders are refused.
 */
package com.elnora.ydh.hybrid.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.elnora.ydh.agents.app.AppApplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {
    /**
     * Read once, relative to the working directory; a read failure is rethrown unchecked, so the
     * class fails to initialise.
     */
    private static final byte[] PICTURE = read("src/main/res/drawable/the_picture.png");
    /**
     * Counts every request the server receives, so a test can prove that no download was
     * attempted.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private ImageSaver saver;
    private File dcim;

    @Before
    public void setUp() throws IOException {
        // Marks the shadow external storage as mounted before the DCIM folder is resolved and the
        // saver is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        saver = new ImageSaver(AppApplication.getInstance());
        // Port 0 lets the system pick a free port; url() reads it back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requests.incrementAndGet();
                boolean found = exchange.getRequestURI().getPath().equals("/pic.png");
                // Only /pic.png is served; any other path gets 404 with length -1, meaning no
                // body.
                exchange.sendResponseHeaders(found ? 200 : 404, found ? PICTURE.length : -1);
                OutputStream out = exchange.getResponseBody();
                out.write(found ? PICTURE : new byte[0]);
                out.close();
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void savesTheImageFromAUrlIntoDcim() throws Exception {
        saver.saveImageFromUrl(url("/pic.png"), "saved.jpg");
        // Waits for the asynchronous save to post its toast before comparing the saved bytes with
        // the served ones.
        awaitToast();
        File file = new File(dcim, "saved.jpg");
        assertArrayEquals(PICTURE, Files.readAllBytes(file.toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
        assertEquals("图片保存到:" + dcim.getAbsolutePath() + "文件夹", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadToastsAndLeavesNoFile() throws Exception {
        saver.saveImageFromUrl(url("/missing.png"), "missing.jpg");
        awaitToast();
        assertEquals("保存失败,请确保手机存储权限打开", ShadowToast.getTextOfLatestToast());
        // No file may exist under the target name after the 404, so a failed download leaves
        // nothing behind.
        assertFalse(new File(dcim, "missing.jpg").exists());
    }

    @Test
    public void nameLeavingDcimIsRefusedWithoutDownload() throws Exception {
        saver.saveImageFromUrl(url("/pic.png"), "../x.jpg");
        // With no toast to wait for, a fixed pause lets any background work run before the looper
        // is drained and the checks are made.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Zero requests shows the name was refused before any network call was made.
        assertEquals(0, requests.get());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(new File(dcim.getParentFile(), "x.jpg").exists());
    }

    @Test
    public void downloadsAndDecodesABitmap() throws Exception {
        Bitmap bitmap = saver.downloadBitmap(url("/pic.png"));
        // 48 by 48 are the dimensions the decoded served picture is expected to have.
        assertEquals(48, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
    }

    @Test
    public void savesABitmapUnderTheCameraFolderOnce() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        saver.saveBitmap(bitmap, "shot", "/ydh");
        // The file lands under CAMERA_DIR plus the given folder, with .jpg appended to the given
        // base name.
        File file = new File(BridgeActions.CAMERA_DIR + "/ydh", "shot.jpg");
        assertTrue(file.length() > 0);
        List<Intent> broadcasts = shadowOf(AppApplication.getInstance()).getBroadcastIntents();
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        assertEquals(Uri.fromFile(file), broadcasts.get(0).getData());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A second save with the same name and folder is expected to answer with a different
        // toast.
        saver.saveBitmap(bitmap, "shot", "/ydh");
        assertEquals("已经保存", ShadowToast.getTextOfLatestToast());
        try {
            // A folder without a leading slash must make saveBitmap throw IOException and leave
            // nothing at CAMERA_DIR joined directly with that name.
            saver.saveBitmap(bitmap, "shot", "ydh");
            fail("a dir without a leading / must be refused");
        } catch (IOException expected) {
            assertFalse(new File(BridgeActions.CAMERA_DIR + "ydh").exists());
        }
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void awaitToast() throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
        // callbacks posted from worker threads actually run.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static byte[] read(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
