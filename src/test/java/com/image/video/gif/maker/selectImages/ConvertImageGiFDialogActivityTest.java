/*
 * Runs ConvertImageGiFDialogActivity under Robolectric with picked image paths and intent_code 1,
 * waits for it to finish, then decodes the GIF it wrote with the fmsware GifDecoder. Another test
 * blocks the output folder with a file to force a failed save, and the last drives GifEncoder's
 * steps directly on a bitmap that needs scaling.
 */
package com.image.video.gif.maker.selectImages;

import static com.image.video.gif.maker.TestFiles.jpeg;
import static com.image.video.gif.maker.TestFiles.mediaStorePicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.image.video.gif.maker.encoder.GifEncoder;
import com.image.video.gif.maker.myGifs.ImageGifPreviewActivity;
import com.madgag.gif.fmsware.GifDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConvertImageGiFDialogActivityTest {

    private ConvertImageGiFDialogActivity convert(ArrayList<String> paths) throws InterruptedException {
        Intent intent = new Intent().putStringArrayListExtra("images_array_uri", paths).putExtra("intent_code", 1);
        ConvertImageGiFDialogActivity activity =
                Robolectric.buildActivity(ConvertImageGiFDialogActivity.class, intent).setup().get();
        // A progress dialog must be up as soon as setup returns, while the GIF is still being
        // made.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // Polls up to 200 times: sleep 50 ms, then run queued main-looper work, stopping once the
        // activity finishes, so the wait is capped near ten seconds.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void pickedPhotosBecomeALoopingGifThatOpensInThePreview() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(
                jpeg(new File(pictures, "a.jpg"), 40, 30, 0xffff0000),
                new File(pictures, "missing.jpg").getAbsolutePath(),
                jpeg(new File(pictures, "b.jpg"), 20, 50, 0xff0000ff),
                // a gallery app's pick with no file path is kept as its URI
                mediaStorePicture("c.jpg").toString()));
        ConvertImageGiFDialogActivity activity = convert(paths);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGifPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("intent_code", 0));
        File gif = new File(preview.getStringExtra("image_gif_uri"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/TESTFOLDER"), gif.getParentFile());
        assertTrue(gif.getName().matches("\\d{8}_\\d{6} \\.gif"));

        GifDecoder decoder = new GifDecoder();
        assertEquals(GifDecoder.STATUS_OK, decoder.read(new FileInputStream(gif)));
        // Three frames from four entries: the missing file adds none.
        assertEquals(3, decoder.getFrameCount());
        assertEquals(40, decoder.getFrameSize().width);
        // Frames take the first picture's 40 x 30 size.
        assertEquals(30, decoder.getFrameSize().height);
        assertEquals(0, decoder.getLoopCount());
        // Loop count 0 means forever; the fmsware decoder gives delays in milliseconds, so 500 is
        // a stored delay of 50 hundredths.
        assertEquals(500, decoder.getDelay(1));
        int secondFrameCentre = decoder.getFrame(1).getRGB(20, 15);
        // getRGB returns ARGB, so the low byte is blue and bits 16 to 23 red; the second frame's
        // centre must be the blue picture, showing the 20 x 50 b.jpg was scaled to 40 x 30 with
        // its channels in order.
        assertTrue((secondFrameCentre & 0xff) > 200 && (secondFrameCentre >> 16 & 0xff) < 50);
    }

    @Test
    public void aGifThatCannotBeSavedOpensNoPreview() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(
                jpeg(new File(pictures, "a.jpg"), 4, 4, 0xffff0000), jpeg(new File(pictures, "b.jpg"), 4, 4, 0xff0000ff)));
        // A file stands where the GIF's folder should be, so the GIF can't be written.
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/TESTFOLDER");
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());

        ConvertImageGiFDialogActivity activity = convert(paths);
        // Failure must start no preview and show a toast naming the folder.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("TESTFOLDER"));
    }

    @Test
    public void encoderScalesLaterFramesAndKeepsColoursInRgbOrder() throws Exception {
        GifEncoder encoder = new GifEncoder();
        // A 4 x 2 target with an 8 x 6 bitmap forces readImagePixels to scale.
        encoder.width = 4;
        encoder.height = 2;
        encoder.out = new ByteArrayOutputStream();
        Bitmap red = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xffff0000);
        encoder.image = red;

        encoder.readImagePixels();
        assertEquals(4 * 2 * 3, encoder.pixels.length);
        assertEquals(0, encoder.pixels[0]);
        // Red 0xffff0000 is stored B,G,R, so byte 0 is blue 0 and byte 2 is red 255, read back as
        // -1 in a signed byte.
        assertEquals((byte) 255, encoder.pixels[2]);

        encoder.analyzePixels();
        assertEquals(7, encoder.palSize);
        assertEquals(8, encoder.indexedPixels.length);
        int index = encoder.indexedPixels[0] & 0xff;
        // colorTab is R,G,B after the swap, so the first pixel's entry must be near pure red: red
        // above 240, blue below 16.
        assertTrue((encoder.colorTab[index * 3] & 0xff) > 240 && (encoder.colorTab[index * 3 + 2] & 0xff) < 16);

        encoder.writePalette();
        // The palette is padded with zeros to 768 bytes, 256 colours of 3 bytes, whatever number
        // of colours NeuQuant returns.
        assertEquals(768, ((ByteArrayOutputStream) encoder.out).size());
        encoder.writeShort(0x1234);
        byte[] written = ((ByteArrayOutputStream) encoder.out).toByteArray();
        assertEquals(0x34, written[768]);
        // writeShort is little-endian: 0x1234 lands as 0x34 then 0x12 right after the palette.
        assertEquals(0x12, written[769]);
    }
}
