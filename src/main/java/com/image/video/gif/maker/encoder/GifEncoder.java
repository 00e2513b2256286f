package com.image.video.gif.maker.encoder;

import android.graphics.Bitmap;

import com.madgag.gif.fmsware.NeuQuant;

import org.apache.commons.imaging.mylzw.MyLzwCompressor;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * GIF89a writer driven step by step by its caller, which writes the header, screen descriptor and
 * image descriptors itself. Colours are reduced with NeuQuant and pixels LZW-compressed with
 * commons-imaging.
 */
public class GifEncoder {
    /** Frame delay in hundredths of a second. */
    public int delay;
    /** Loop count of the NETSCAPE extension; 0 loops forever. */
    public int repeat;
    public OutputStream out;
    public boolean started;
    public boolean sizeSet;
    public int width;
    public int height;
    /** The current frame. */
    public Bitmap image;
    /** The frame's pixels as B,G,R bytes. */
    public byte[] pixels;
    /** One colour index a pixel. */
    public byte[] indexedPixels;
    /** The colour table as R,G,B bytes. */
    public byte[] colorTab;
    /** Colour table size as the GIF's 3-bit field: 7 is 256 colours. */
    public int palSize;
    public boolean firstFrame = true;

    /**
     * Each char is cut to its low byte, so only single-byte characters come out as written.
     */
    public void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            out.write((byte) s.charAt(i));
        }
    }

    /** Writes 16 bits, low byte first. */
    public void writeShort(int value) throws IOException {
        // Example: 0x1234 is written as 0x34, then 0x12; bits above 16 are dropped.
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    /** Reads the frame, scaled to width x height when its size differs, into pixels as B,G,R. */
    public void readImagePixels() {
        // width and height must be set first. The frame is stretched to that size without keeping
        // its aspect: the test turns 8x6 into 4x2.
        Bitmap frame = image;
        if (frame.getWidth() != width || frame.getHeight() != height) {
            frame = Bitmap.createScaledBitmap(frame, width, height, true);
        }
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        pixels = new byte[argb.length * 3];
        for (int i = 0; i < argb.length; i++) {
            // Taking the low byte first gives B,G,R and drops alpha: 0xffff0000 becomes 0x00,
            // 0x00, 0xff.
            pixels[i * 3] = (byte) argb[i];
            pixels[i * 3 + 1] = (byte) (argb[i] >> 8);
            pixels[i * 3 + 2] = (byte) (argb[i] >> 16);
        }
    }

    /** Reduces pixels to 256 colours: colorTab as R,G,B and one index a pixel. */
    public void analyzePixels() {
        // 10 is the sampling factor: a higher value is faster and coarser.
        NeuQuant quantizer = new NeuQuant(pixels, pixels.length, 10);
        colorTab = quantizer.process();
        // The table comes back in the pixels' B,G,R order; swapping the first and third byte of
        // each entry makes it R,G,B.
        for (int i = 0; i < colorTab.length; i += 3) {
            byte blue = colorTab[i];
            colorTab[i] = colorTab[i + 2];
            colorTab[i + 2] = blue;
        }
        indexedPixels = new byte[pixels.length / 3];
        for (int i = 0, k = 0; i < indexedPixels.length; i++) {
            // Reads three bytes a pixel in B,G,R order, the order map takes.
            indexedPixels[i] = (byte) quantizer.map(pixels[k++] & 0xff, pixels[k++] & 0xff, pixels[k++] & 0xff);
        }
        // Always 7, so the table is written as 2^(7+1) = 256 entries.
        palSize = 7;
    }

    /** Writes colorTab, padded with zeros to 256 colours. */
    public void writePalette() throws IOException {
        out.write(colorTab, 0, colorTab.length);
        // Pads to 768 bytes, so the table matches palSize even when fewer colours came back.
        for (int i = colorTab.length; i < 3 * 256; i++) {
            out.write(0);
        }
    }

    /** The NETSCAPE2.0 application extension: loop repeat times, 0 for ever. */
    public void writeNetscapeExt() throws IOException {
        // 0x21 0xff opens an application extension; its 11-byte identifier is exactly the length
        // of NETSCAPE2.0.
        out.write(0x21);
        out.write(0xff);
        out.write(11);
        writeString("NETSCAPE2.0");
        // A 3-byte sub-block holds id 1 and the 16-bit loop count; a 0 then ends the extension.
        out.write(3);
        out.write(1);
        writeShort(repeat);
        out.write(0);
    }

    /** The graphic control extension: delay, no transparency. */
    public void writeGraphicControlExt() throws IOException {
        out.write(0x21);
        out.write(0xf9);
        out.write(4);
        // Packed field 0: no disposal method and no transparent colour.
        out.write(0);
        writeShort(delay);
        out.write(0);
        out.write(0);
    }

    /** Writes indexedPixels LZW-compressed, in sub-blocks of at most 255 bytes, then a 0. */
    public void writePixels() throws IOException {
        byte[] data = new MyLzwCompressor(8, ByteOrder.LITTLE_ENDIAN, false).compress(indexedPixels);
        // Minimum code size 8 matches the 8-bit indices into a 256-colour table.
        out.write(8);
        // Example: 600 compressed bytes go out as 255, 255 and 90, then the 0. Empty data writes
        // only the 0.
        for (int offset = 0; offset < data.length; offset += 255) {
            int length = Math.min(255, data.length - offset);
            out.write(length);
            out.write(data, offset, length);
        }
        out.write(0);
    }
}
