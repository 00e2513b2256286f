/*
 * Turns a list of image paths or content URIs, passed in the "images_array_uri" extra, into an
 * animated GIF and opens it in a preview screen. onCreate decodes every source into the bitmaps
 * list on the main thread, then starts GifGenerationTask, whose constructor shows a progress
 * dialog. The task sets GifEncoder's fields directly to write the header, screen descriptor,
 * palettes and frames into an in-memory buffer, then saves the bytes under DCIM on external
 * storage. The outputFile field carries the result from the background step to onPostExecute,
 * where null means the save failed and a toast is shown instead of the preview.
 */
package com.image.video.gif.maker.selectImages;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;

import b.b.c.i;

import com.image.video.gif.maker.R;
import com.image.video.gif.maker.encoder.GifEncoder;
import com.image.video.gif.maker.myGifs.ImageGifPreviewActivity;

import app.common.GifIntent;

import util.toast.ToastHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ConvertImageGiFDialogActivity extends i {
    public static final int DEFAULT_VALUE = 0;
    public ProgressDialog progressDialog;
    /**
     * Set by doInBackground to the saved GIF, or reset to null when writing fails; onPostExecute
     * reads it afterwards to choose between preview and toast.
     */
    public File outputFile;
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Holds only the frames that decoded, in the order of imagePaths, so it can be shorter than
     * that list.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_convert__image_gifdialog);
        // Passing the fullscreen flag as both value and mask turns on fullscreen only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imagePaths = getIntent().getStringArrayListExtra("images_array_uri");
        for (int i = 0; i < imagePaths.size(); i++) {
            Bitmap bitmap = null;
            // A pick kept as its content URI, having no file path, is read through the resolver.
            try (InputStream in = imagePaths.get(i).startsWith("content:")
                    ? getContentResolver().openInputStream(Uri.parse(imagePaths.get(i)))
                    : new FileInputStream(imagePaths.get(i))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A source that cannot be opened or decoded is skipped, so one bad path drops one
            // frame instead of stopping the conversion.
            if (bitmap == null) {
                continue;
            }
            // Each frame is the JPEG round trip of the source at quality 50, so the GIF is built
            // from these recompressed pixels rather than the original ones.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            bitmaps.add(BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray())));
        }
        // Constructing the task here on the main thread is what shows the progress dialog, before
        // any encoding starts.
        new GifGenerationTask().execute();
    }


    @SuppressLint("StaticFieldLeak")
    public class GifGenerationTask extends AsyncTask<Void, Integer, String> {
        public GifGenerationTask() {
            progressDialog = new ProgressDialog(ConvertImageGiFDialogActivity.this);
            progressDialog.setTitle("Generating GIF...");
            progressDialog.show();
        }

        public String doInBackground(Void... voids) {

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GifEncoder encoder = new GifEncoder();
            encoder.delay = 50;
            encoder.repeat = 0;
            encoder.out = byteArrayOutputStream;
            // Frames and the trailer are written only when the header succeeded, because started
            // gates both the frame loop and the closing block.
            boolean started = false;
            try {
                encoder.writeString("GIF89a");
                started = true;
            } catch (IOException e) {
                // header could not be written, no frames are added
            }
            encoder.started = started;

            for (int i = 0; i < bitmaps.size(); i++) {

                Bitmap bi = bitmaps.get(i);
                if (bi != null && encoder.started) {
                    try {
                        // Canvas size comes from the first usable bitmap and is kept for every
                        // later frame, whose own size is not checked. For example, a 0x480 first
                        // frame gives a 320x480 canvas.
                        if (!encoder.sizeSet) {
                            int width = bi.getWidth();
                            int height = bi.getHeight();
                            encoder.width = width;
                            encoder.height = height;
                            if (width < 1) {
                                encoder.width = 320;
                            }
                            if (height < 1) {
                                encoder.height = 240;
                            }
                            encoder.sizeSet = true;
                        }
                        encoder.image = bi;
                        encoder.readImagePixels();
                        encoder.analyzePixels();
                        // Only the first frame writes the logical screen descriptor, the global
                        // palette and the looping extension; firstFrame is cleared once that frame
                        // is done.
                        if (encoder.firstFrame) {
                            // logical screen descriptor
                            encoder.writeShort(encoder.width);
                            encoder.writeShort(encoder.height);
                            // The packed byte 0xf0 sets the global color table flag and the color
                            // resolution bits, with palSize in the low three bits; the next two
                            // bytes are background color index and pixel aspect ratio, both 0.
                            encoder.out.write(encoder.palSize | 0xf0);
                            encoder.out.write(0);
                            encoder.out.write(0);
                            encoder.writePalette();
                            // repeat is set to 0 above, so this branch runs and the Netscape
                            // looping extension follows the global palette.
                            if (encoder.repeat >= 0) {
                                encoder.writeNetscapeExt();
                            }
                        }
                        encoder.writeGraphicControlExt();
                        // image descriptor
                        encoder.out.write(44);
                        encoder.writeShort(0);
                        encoder.writeShort(0);
                        encoder.writeShort(encoder.width);
                        encoder.writeShort(encoder.height);
                        // The first frame's packed byte is 0, so it uses the global palette; each
                        // later frame sets the local color table flag with palSize and writes its
                        // own palette right after.
                        if (encoder.firstFrame) {
                            encoder.out.write(0);
                        } else {
                            encoder.out.write(encoder.palSize | 0x80);
                        }
                        if (!encoder.firstFrame) {
                            encoder.writePalette();
                        }
                        encoder.writePixels();
                        encoder.firstFrame = false;
                    } catch (IOException e) {
                    }
                }

            }
            // With no usable frames the output is just the header followed by this trailer, and it
            // is still saved. After the trailer byte 59 (0x3B), the encoder fields are cleared and
            // firstFrame restored.
            if (encoder.started) {
                encoder.started = false;
                try {
                    // GIF trailer
                    encoder.out.write(59);
                    try {
                        encoder.out.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                }
                encoder.out = null;
                encoder.image = null;
                encoder.pixels = null;
                encoder.indexedPixels = null;
                encoder.colorTab = null;
                encoder.firstFrame = true;
            }
            // The GIF goes to a fixed DCIM subfolder of external storage, named from the current
            // local time.
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/DCIM/TESTFOLDER");
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            String name = new SimpleDateFormat("yyyyMMdd_HHmmss ", Locale.getDefault()).format(System.currentTimeMillis());
            name = name + ".gif";
            outputFile = new File(myDir, name);
            String msg = "";
            try (FileOutputStream out = new FileOutputStream(outputFile)) {
                out.write(byteArrayOutputStream.toByteArray());
                msg = outputFile.getAbsolutePath() + " Saved";
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the message is the exception text, and with no outputFile
                // onPostExecute shows it instead of opening the preview.
                msg = e.getMessage();
                outputFile = null;
            }
            return msg;
        }

        public void onProgressUpdate(Integer... params) {
        }

        /**
         * Runs on the main thread after doInBackground: a null outputFile means the write failed
         * and result holds the exception message for the toast; otherwise the saved path goes to
         * the preview.
         */
        public void onPostExecute(String result) {
            if (outputFile == null) {
                ToastHelper.show(ConvertImageGiFDialogActivity.this, result);
            } else {
                // Stores 1 in the shared static GifIntent.intentCode and also sends it as the
                // intent_code extra.
                GifIntent.intentCode = 1;
                Intent previewIntent = new Intent(ConvertImageGiFDialogActivity.this, ImageGifPreviewActivity.class);

                previewIntent.putExtra("image_gif_uri", outputFile.getAbsolutePath());
                previewIntent.putExtra("intent_code", GifIntent.intentCode);
                startActivity(previewIntent);
            }
            finish();
            progressDialog.dismiss();
        }
    }

}
