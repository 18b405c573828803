/*
 * Shadows that let Android's media classes run under Robolectric as a record-and-play path. Other
 * code looks up an encoder by its input surface with Codecs.encoderOf and calls frame on each
 * swap, using Presentation.time for the timestamp. Codecs.frame builds a synthetic H.264 access
 * unit with Avc and queues it into Robolectric's codec. The Muxer collects samples per native
 * handle, and on stop Movie, Track and Box lay out the MP4. The Extractor parses such a file back
 * into per-track sample tables. Static maps keyed by surface, EGL surface and handle hold the
 * shared state, and each map is cleared by its @Resetter.
 */
package com.t3.adriver.start;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.SystemClock;
import android.view.Surface;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.shadows.ShadowSurfaceTexture;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's media parts, as {@link Device} installs them: the H.264 encoder takes a frame each
 * time its input surface is swapped and encodes a plain grey picture of the configured size (the
 * GPU draws nothing under Robolectric, so the picture is plain), with the frame's presentation
 * time; the H.264 decoder hands each access unit on and, rendering to a surface, tells the
 * surface's SurfaceTexture a frame came; the muxer writes an MP4 (ftyp, mdat, moov with the
 * tracks' sample tables) that players and the extractor read; the extractor reads MP4 files
 * sample by sample (H.264 as start-code access units, as Android's extractor gives them); the
 * camera's SurfaceTexture stamps each frame with the time it came.
 */
public final class Media {

    /**
     * Only a holder for the nested shadows; it is never instantiated.
     */
    private Media() {
    }

    // ------------------------------------------------------------------ codecs

    /** MediaCodec: the encoder's input surface and end of stream, the decoder's output surface. */
    @Implements(MediaCodec.class)
    public static class Codecs extends ShadowMediaCodec {
        /**
         * Holds every surface made by createInputSurface, so that encoderOf can route a swap on
         * that surface to its codec. The map is shared by all codecs and guarded by locking on
         * itself.
         */
        private static final Map<Surface, Codecs> INPUTS = new HashMap<>();
        /**
         * The surface passed to configure. Only when it is set does a rendered output buffer
         * notify that surface's SurfaceTexture.
         */
        private Surface output;
        /**
         * Width and height stay 0 until configure finds them in the format. csd is added only once
         * width is positive.
         */
        private int width;
        private int height;
        /**
         * Counts frames since the last IDR, counting the IDR itself. It is 0 only before the first
         * frame, which forces that frame to be a key frame.
         */
        private int frames;
        /**
         * The first frame short-circuits on frames == 0, so MIN_VALUE is never subtracted and
         * cannot overflow.
         */
        private long lastKeyUs = Long.MIN_VALUE;
        /**
         * Defaults to one second when the format gives no I-frame interval.
         */
        private int keyIntervalUs = 1_000_000;
        /**
         * Only the parity of this count is used, so consecutive IDRs get idr_pic_id 0, 1, 0, …
         */
        private int idrs;

        @Override
        @Implementation(minSdk = 26)
        protected void native_configure(String[] keys, Object[] values, Surface surface, MediaCrypto crypto,
                @ClassName("android.os.IHwBinder") Object descramblerBinder, int flags) {
            // The values are cast through Number for the interval, which may be an int or a float,
            // but width and height must be Integer. A key-frame interval of 0.5f gives 500_000 us.
            for (int i = 0; i < keys.length; i++) {
                if (keys[i].equals(MediaFormat.KEY_WIDTH)) width = (Integer) values[i];
                if (keys[i].equals(MediaFormat.KEY_HEIGHT)) height = (Integer) values[i];
                if (keys[i].equals(MediaFormat.KEY_I_FRAME_INTERVAL)) {
                    keyIntervalUs = (int) (((Number) values[i]).floatValue() * 1_000_000);
                }
            }
            output = surface;
            // Only an encoder with a known size gets SPS and PPS added. Decoder formats pass
            // through unchanged.
            if ((flags & MediaCodec.CONFIGURE_FLAG_ENCODE) != 0 && width > 0) {
                // the encoder's output format carries its SPS and PPS
                keys = Arrays.copyOf(keys, keys.length + 2);
                values = Arrays.copyOf(values, values.length + 2);
                keys[keys.length - 2] = "csd-0";
                values[values.length - 2] = ByteBuffer.wrap(Avc.sps(width, height));
                keys[keys.length - 1] = "csd-1";
                values[values.length - 1] = ByteBuffer.wrap(Avc.pps());
            }
            // Hands the lengthened arrays to Robolectric's configure, as if the caller had set
            // csd-0 and csd-1 itself.
            super.native_configure(keys, values, surface, crypto, descramblerBinder, flags);
        }

        @Implementation
        protected Surface createInputSurface() {
            // Each call makes a new surface over a fresh SurfaceTexture and registers it, so
            // repeated calls give several surfaces that all route to this codec.
            Surface input = new Surface(new SurfaceTexture(false));
            synchronized (INPUTS) {
                INPUTS.put(input, this);
            }
            return input;
        }

        @Implementation
        protected void signalEndOfInputStream() {
            // End of stream travels the same path as a frame: an empty buffer at time 0 carrying
            // the EOS flag.
            queue(new byte[0], 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }

        @Override
        @Implementation
        protected void releaseOutputBuffer(int index, boolean render) {
            // Robolectric releases the buffer first; only then does a rendered frame get announced
            // to the texture.
            super.releaseOutputBuffer(index, render);
            // The texture is null when the buffer is not rendered, when no output surface was
            // configured, or when the surface has no texture.
            SurfaceTexture texture = render && output != null
                    ? ((ShadowSurface) Shadow.extract(output)).getSurfaceTexture() : null;
            if (texture != null) {
                // Calls SurfaceTexture's private static postEventFromNative through a weak
                // reference, as the platform's native side does, so the texture's frame-available
                // listener hears of the frame.
                ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                        ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
            }
        }

        @Resetter
        public static void reset() {
            synchronized (INPUTS) {
                // Clearing the map between tests stops a surface from an earlier test from
                // reaching a codec that no longer exists.
                INPUTS.clear();
            }
        }

        /** The encoder whose input surface this window is, or null. */
        static Codecs encoderOf(Object window) {
            synchronized (INPUTS) {
                return INPUTS.get(window);
            }
        }

        /** A picture came on the input surface: one access unit (IDR at the key frame interval). */
        void frame(long timeNs) {
            // Truncates to microseconds: 1_500_000_123 ns becomes 1_500_000 us.
            long us = timeNs / 1000;
            // With the default one-second interval, frames at 0, 0.4, 0.8 and 1.0 s make keys at 0
            // and 1.0 s, because 1_000_000 − 0 is at least 1_000_000.
            boolean key = frames == 0 || us - lastKeyUs >= keyIntervalUs;
            if (key) lastKeyUs = us;
            // frames is 1 right after an IDR, so the P pictures that follow carry frame_num 1, 2,
            // … 15, 0. The value wraps at 16 because the slice writes frame_num in four bits.
            byte[] unit = key ? Avc.idr(width, height, idrs++ % 2) : Avc.skipped(width, height, frames % 16);
            frames = key ? 1 : frames + 1;
            queue(unit, us, key ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
        }

        /**
         * Waits up to 1_000_000 us for a free input buffer. If none comes (a negative index), the
         * unit is dropped and nothing is queued.
         */
        private void queue(byte[] data, long us, int flags) {
            int index = native_dequeueInputBuffer(1_000_000);
            if (index < 0) return;
            // Writes the unit at the position of Robolectric's input buffer, then queues it from
            // offset 0 with the unit's length.
            getBuffer(true, index).put(data);
            native_queueInputBuffer(index, 0, data.length, us, flags);
        }
    }

    /** The encoder's presentation time for the next swap of each EGL surface. */
    @Implements(EGLExt.class)
    public static class Presentation {
        /**
         * Stores the last presentation time set for each EGL surface. Every access goes through
         * the class's synchronized static methods.
         */
        private static final Map<EGLSurface, Long> TIMES = new HashMap<>();

        @Implementation
        protected static synchronized boolean eglPresentationTimeANDROID(EGLDisplay display, EGLSurface surface, long ns) {
            // An entry is overwritten, not removed, so later swaps reuse this time until a new one
            // is set.
            TIMES.put(surface, ns);
            return true;
        }

        static synchronized long time(EGLSurface surface) {
            Long t = TIMES.get(surface);
            // A surface that never got a time uses Robolectric's current elapsed-realtime clock.
            return t != null ? t : SystemClock.elapsedRealtimeNanos();
        }

        @Resetter
        public static synchronized void reset() {
            TIMES.clear();
        }
    }

    /** A SurfaceTexture stamps each frame with the time it came (the camera's clock). */
    @Implements(SurfaceTexture.class)
    public static class Textures extends ShadowSurfaceTexture {
        /**
         * Written by frameCame and read by getTimestamp, possibly from different threads. It reads
         * 0 until the first frame.
         */
        private volatile long timestamp;

        static void frameCame(SurfaceTexture texture) {
            ((Textures) Shadow.extract(texture)).timestamp = SystemClock.elapsedRealtimeNanos();
        }

        @Implementation
        protected long getTimestamp() {
            return timestamp;
        }
    }

    // ------------------------------------------------------------------ H.264

    /**
     * H.264 Baseline access units (Annex B, start codes): SPS and PPS, an IDR picture of grey
     * 16x16 macroblocks (DC prediction, no residual) and a P picture whose macroblocks are all
     * skipped (the picture before, again).
     */
    static final class Avc {
        /**
         * Holds the payload bytes completed so far. current holds the bits of the byte in
         * progress, and bits counts them (0 to 7).
         */
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int current;
        private int bits;

        /**
         * Instances come only from the static builders below. Each builder uses a fresh Avc.
         */
        private Avc() {
        }

        /**
         * Appends the low n bits of value, most significant first, and flushes each full byte. For
         * example, u(3, 5) appends 1, 0, 1; n = 0 appends nothing.
         */
        private Avc u(int n, int value) {
            for (int i = n - 1; i >= 0; i--) {
                current = (current << 1) | ((value >> i) & 1);
                if (++bits == 8) {
                    bytes.write(current);
                    current = 0;
                    bits = 0;
                }
            }
            return this;
        }

        /** Exp-Golomb, unsigned. */
        private Avc ue(int value) {
            // ue(3): v = 4 = 100b, len = 3, so it writes two zeros and then 100, giving 00100.
            // ue(0) writes a single 1.
            int v = value + 1;
            int len = 32 - Integer.numberOfLeadingZeros(v);
            return u(len - 1, 0).u(len, v);
        }

        /** The NAL unit: header, the payload with emulation prevention, and the stop bit. */
        private byte[] nal(int header) {
            // Sets the stop bit and zero-pads to a byte boundary. This changes the builder, so nal
            // is the last call on it.
            u(1, 1);
            while (bits != 0) u(1, 0);
            // Writes a four-byte start code and the header byte ahead of the escaping loop, so
            // neither of them is escaped.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(0);
            out.write(0);
            out.write(0);
            out.write(1);
            out.write(header);
            // After two zero bytes, any byte from 0 to 3 is preceded by 03. Payload 00 00 01
            // becomes 00 00 03 01, and 00 00 00 becomes 00 00 03 00.
            int zeros = 0;
            for (byte b : bytes.toByteArray()) {
                if (zeros == 2 && (b & 0xff) <= 3) {
                    out.write(3);
                    zeros = 0;
                }
                out.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return out.toByteArray();
        }

        private static int mbs(int px) {
            // Rounds up to 16-pixel macroblocks: 1080 gives 68 and 720 gives 45.
            return (px + 15) / 16;
        }

        static byte[] sps(int width, int height) {
            int w = mbs(width), h = mbs(height);
            // Picks the larger level byte only for pictures above 8192 macroblocks, then writes
            // the picture size in macroblocks minus one.
            Avc a = new Avc().u(8, 66).u(8, 0xc0).u(8, w * h > 8192 ? 51 : 40).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                    .ue(w - 1).ue(h - 1).u(1, 1).u(1, 1);
            // 1920x1080 is 120x68 macroblocks, or 1088 rows, so it needs cropping. 1280x720 fits
            // exactly and writes no crop.
            boolean crop = w * 16 != width || h * 16 != height;
            a.u(1, crop ? 1 : 0);
            // Writes right and bottom offsets halved, with left and top 0. For 1080 rows, 1088 −
            // 1080 = 8 gives 4.
            if (crop) a.ue(0).ue((w * 16 - width) / 2).ue(0).ue((h * 16 - height) / 2);
            // The low five bits of 0x67 are 7, the type Track.add drops from samples. The PPS
            // header 0x68 gives 8.
            return a.u(1, 0).nal(0x67);
        }

        static byte[] pps() {
            return new Avc().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                    .ue(0).ue(0).ue(0).u(1, 1).u(1, 0).u(1, 0).nal(0x68);
        }

        /** SPS, PPS and an IDR picture: each macroblock I_16x16, DC prediction, no coefficients. */
        static byte[] idr(int width, int height, int idrPicId) {
            // Writes the slice header with the alternating idr_pic_id, then a fixed bit pattern
            // per macroblock. A 1280x720 picture repeats it 3600 times.
            Avc a = new Avc().ue(0).ue(7).ue(0).u(4, 0).ue(idrPicId).u(1, 0).u(1, 0).ue(0).ue(1);
            for (int i = mbs(width) * mbs(height); i > 0; i--) a.ue(3).ue(0).ue(0).u(1, 1);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Each IDR carries its own SPS and PPS ahead of the slice, so any key frame can be
            // decoded alone.
            out.writeBytes(sps(width, height));
            out.writeBytes(pps());
            out.writeBytes(a.nal(0x65));
            return out.toByteArray();
        }

        /** A P picture: one run of skipped macroblocks over the whole picture. */
        static byte[] skipped(int width, int height, int frameNum) {
            // Writes one skip run equal to the whole macroblock count, for example 3600 for
            // 1280x720. The frame number goes in four bits under header 0x41.
            return new Avc().ue(0).ue(5).ue(0).u(4, frameNum).u(1, 0).u(1, 0).u(1, 0).ue(0).ue(1)
                    .ue(mbs(width) * mbs(height)).nal(0x41);
        }

        /** The NAL units of an Annex B stream, without their start codes. */
        static List<byte[]> units(byte[] stream) {
            // Splits on three-byte start codes. A four-byte code leaves its leading zero at the
            // end of the unit before it, and trim removes that zero.
            List<byte[]> units = new ArrayList<>();
            int start = -1;
            for (int i = 0; i + 2 < stream.length; i++) {
                // In 00 00 00 01 67 …, the first match is at i = 1, so the unit starts at index 4.
                if (stream[i] == 0 && stream[i + 1] == 0 && stream[i + 2] == 1) {
                    if (start >= 0) units.add(trim(Arrays.copyOfRange(stream, start, i)));
                    start = i + 3;
                    // Skips past the matched code. With the loop's own increment, scanning resumes
                    // after the 01.
                    i += 2;
                }
            }
            // The last unit runs to the end and is not trimmed. A stream that ends in a start code
            // adds nothing here.
            if (start >= 0 && start < stream.length) units.add(Arrays.copyOfRange(stream, start, stream.length));
            // A buffer with no start code at all, such as csd stored without one, is taken as a
            // single unit. An empty buffer gives an empty list.
            if (start < 0 && stream.length > 0) units.add(stream);
            return units;
        }

        private static byte[] trim(byte[] unit) {
            // Units from nal end in the byte that holds the stop bit, so that byte is non-zero and
            // trimming removes only start-code zeros.
            int n = unit.length;
            while (n > 0 && unit[n - 1] == 0) n--;
            return Arrays.copyOf(unit, n);
        }
    }

    // ------------------------------------------------------------------ MP4 muxer

    /** MediaMuxer: keeps each track's samples and writes the MP4 at stop. */
    @Implements(MediaMuxer.class)
    public static class Muxer {
        /**
         * Maps a native handle to its movie. A movie stays here from nativeSetup until release or
         * reset.
         */
        private static final Map<Long, Movie> MOVIES = new HashMap<>();
        /**
         * Carries the path from the constructor into nativeSetup, which receives only a
         * descriptor. It is thread-local so that muxers built at once on different threads keep
         * their own paths.
         */
        private static final ThreadLocal<String> OPENING = new ThreadLocal<>();
        /**
         * Handles start at 1 and only count up. reset clears the map but not this counter.
         */
        private static long handles;
        @RealObject
        private MediaMuxer muxer;

        @Implementation
        protected void __constructor__(String path, int format) throws IOException {
            // The real constructor opens the file and calls nativeSetup while the path is set. The
            // finally block clears it, so a later setup on this thread cannot pick up a stale
            // path.
            OPENING.set(path);
            try {
                Shadow.invokeConstructor(MediaMuxer.class, muxer, ClassParameter.from(String.class, path),
                        ClassParameter.from(int.class, format));
            } finally {
                OPENING.remove();
            }
        }

        @Implementation
        protected static synchronized long nativeSetup(FileDescriptor fd, int format) {
            // Pre-increments, so the first handle is 1. A muxer built without going through this
            // constructor gets a movie whose path is null.
            MOVIES.put(++handles, new Movie(OPENING.get()));
            return handles;
        }

        private static synchronized Movie movie(long handle) {
            return MOVIES.get(handle);
        }

        @Implementation
        protected static int nativeAddTrack(long handle, String[] keys, Object[] values) {
            Map<String, Object> format = new HashMap<>();
            for (int i = 0; i < keys.length; i++) format.put(keys[i], values[i]);
            Movie m = movie(handle);
            m.tracks.add(new Track(format));
            // Returns the track's 0-based place in the movie, which nativeWriteSampleData uses as
            // its track argument.
            return m.tracks.size() - 1;
        }

        @Implementation
        protected static void nativeStart(long handle) {
        }

        @Implementation
        protected static void nativeSetOrientationHint(long handle, int degrees) {
            // The movie keeps one rotation, and trak writes it into the matrix of every track.
            movie(handle).rotation = degrees;
        }

        @Implementation
        protected static void nativeWriteSampleData(long handle, int track, ByteBuffer data, int offset, int size,
                long timeUs, int flags) {
            byte[] sample = new byte[size];
            // Copies size bytes from offset through a duplicate, so the caller's buffer position
            // and limit do not move.
            ByteBuffer b = data.duplicate();
            b.position(offset);
            b.get(sample);
            movie(handle).tracks.get(track).add(sample, timeUs, (flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0);
        }

        @Implementation
        protected static void nativeStop(long handle) throws IOException {
            Movie m = movie(handle);
            // Builds and writes the whole file in one go. A movie without a path writes nothing.
            if (m != null && m.path != null) Files.write(Paths.get(m.path), m.mp4());
        }

        @Implementation
        protected static synchronized void nativeRelease(long handle) {
            MOVIES.remove(handle);
        }

        @Resetter
        public static synchronized void reset() {
            MOVIES.clear();
        }
    }

    private static final class Movie {
        final String path;
        final List<Track> tracks = new ArrayList<>();
        int rotation;

        Movie(String path) {
            this.path = path;
        }

        byte[] mp4() throws IOException {
            // The ftyp body is 24 bytes, so its size is 32. Adding mdat's 8-byte header puts the
            // first sample at offset 40.
            Box ftyp = new Box("ftyp").str("isom").u32(512).str("isom").str("iso2").str("avc1").str("mp41");
            long offset = ftyp.size() + 8;
            Box mdat = new Box("mdat");
            Box moov = new Box("moov");
            long duration = 0;
            // mvhd uses a timescale of 1000, so the movie's duration is that of the longest track
            // in milliseconds.
            for (Track t : tracks) duration = Math.max(duration, t.durationUs() / 1000);
            Box mvhd = new Box("mvhd").u32(0).u32(0).u32(0).u32(1000).u32((int) duration).u32(0x10000).u16(0x100)
                    .zeros(10);
            // The next track ID is one past the last, since tracks are numbered from 1.
            matrix(mvhd, 0).zeros(24).u32(tracks.size() + 1);
            moov.add(mvhd);
            for (int i = 0; i < tracks.size(); i++) {
                Track t = tracks.get(i);
                // Each trak is given its offset before its samples go into mdat, so a track's
                // single chunk starts where the previous track's ended. For example, samples of
                // 100 and 50 bytes at 40 put the next track at 190.
                moov.add(t.trak(i + 1, offset, rotation));
                for (byte[] s : t.samples) {
                    mdat.bytes(s);
                    offset += s.length;
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // mdat must come before moov, because the offsets were computed with only ftyp and
            // mdat's header ahead of the samples.
            out.writeBytes(ftyp.toBytes());
            out.writeBytes(mdat.toBytes());
            out.writeBytes(moov.toBytes());
            return out.toByteArray();
        }

        static Box matrix(Box b, int rotation) {
            // Writes the 16.16 cosine and sine. At 90°, c = 0 and s = 0x10000. Any angle other
            // than 90, 180 or 270 writes the identity matrix.
            int c = rotation == 90 ? 0 : rotation == 180 ? -0x10000 : rotation == 270 ? 0 : 0x10000;
            int s = rotation == 90 ? 0x10000 : rotation == 270 ? -0x10000 : 0;
            return b.u32(c).u32(s).u32(0).u32(-s).u32(c).u32(0).u32(0).u32(0).u32(0x40000000);
        }
    }

    /** One H.264 video track: its samples as length-prefixed NAL units, their times and key flags. */
    private static final class Track {
        /**
         * Ticks per second for mdhd and stts. 33_333 us becomes 33_333 × 90000 / 1_000_000 = 2999
         * ticks after truncation.
         */
        static final int TIMESCALE = 90000;
        final Map<String, Object> format;
        final List<byte[]> samples = new ArrayList<>();
        final List<Long> times = new ArrayList<>();
        /**
         * Holds 1-based sample numbers, as stss wants. It is filled after samples.add, so size()
         * is the new sample's number.
         */
        final List<Integer> keys = new ArrayList<>();

        Track(Map<String, Object> format) {
            this.format = format;
        }

        void add(byte[] annexB, long timeUs, boolean key) {
            ByteArrayOutputStream s = new ByteArrayOutputStream();
            // Turns Annex B into four-byte length prefixes and leaves out SPS and PPS (types 7 and
            // 8), which live in avcC. An IDR from Avc.idr is stored as its slice alone.
            for (byte[] unit : Avc.units(annexB)) {
                int type = unit.length > 0 ? unit[0] & 0x1f : 0;
                if (type == 7 || type == 8) continue;
                s.writeBytes(new byte[]{(byte) (unit.length >>> 24), (byte) (unit.length >>> 16),
                        (byte) (unit.length >>> 8), (byte) unit.length});
                s.writeBytes(unit);
            }
            samples.add(s.toByteArray());
            times.add(timeUs);
            if (key) keys.add(samples.size());
        }

        long delta(int i) {
            // Times 0, 40_000 and 80_000 give a delta of 40_000 for every sample, because the last
            // sample repeats the one before. A lone sample counts 33_333 us.
            if (i + 1 < times.size()) return times.get(i + 1) - times.get(i);
            return i > 0 ? times.get(i) - times.get(i - 1) : 33_333;
        }

        long durationUs() {
            long d = 0;
            // Includes the span of the last sample, so three samples 40 ms apart last 120 ms.
            for (int i = 0; i < samples.size(); i++) d += delta(i);
            return d;
        }

        private byte[] csd(String key) {
            Object v = format.get(key);
            if (!(v instanceof ByteBuffer)) return new byte[0];
            // Duplicating and rewinding reads the whole buffer whatever its position, without
            // moving the one in the format. Only its first unit is used, without its start code.
            ByteBuffer b = ((ByteBuffer) v).duplicate();
            b.rewind();
            byte[] all = new byte[b.remaining()];
            b.get(all);
            List<byte[]> units = Avc.units(all);
            return units.isEmpty() ? new byte[0] : units.get(0);
        }

        Box trak(int id, long offset, int rotation) {
            // width and height must be Integer values in the format. They default to 0 when
            // missing.
            int width = (Integer) format.getOrDefault(MediaFormat.KEY_WIDTH, 0);
            int height = (Integer) format.getOrDefault(MediaFormat.KEY_HEIGHT, 0);
            long ms = durationUs() / 1000;
            Box tkhd = new Box("tkhd").u32(3).u32(0).u32(0).u32(id).u32(0).u32((int) ms).zeros(8).u16(0).u16(0)
                    .u16(0).u16(0);
            Movie.matrix(tkhd, rotation).u32(width << 16).u32(height << 16);
            // Duration in 90 kHz ticks: 120_000 us gives 10_800.
            Box mdhd = new Box("mdhd").u32(0).u32(0).u32(0).u32(TIMESCALE)
                    .u32((int) (durationUs() * TIMESCALE / 1_000_000)).u16(0x55c4).u16(0);
            Box hdlr = new Box("hdlr").u32(0).u32(0).str("vide").zeros(12).str("VideoHandler").zeros(1);
            byte[] sps = csd("csd-0");
            byte[] pps = csd("csd-1");
            // Takes profile, compatibility and level from SPS bytes 1 to 3 (byte 0 is the NAL
            // header), and uses fixed bytes when there is no SPS. The low two bits of 0xff give a
            // length size of four, matching add. The low five bits of 0xe1 give one SPS.
            Box avcC = new Box("avcC").u8(1).u8(sps.length > 3 ? sps[1] : 66).u8(sps.length > 3 ? sps[2] : 0)
                    .u8(sps.length > 3 ? sps[3] : 30).u8(0xff).u8(0xe1).u16(sps.length).bytes(sps).u8(1)
                    .u16(pps.length).bytes(pps);
            // This entry is exactly 78 bytes before avcC, which is the offset Extractor.addTrack
            // skips to.
            Box avc1 = new Box("avc1").zeros(6).u16(1).zeros(16).u16(width).u16(height).u32(0x480000).u32(0x480000)
                    .u32(0).u16(1).zeros(32).u16(0x18).u16(0xffff).add(avcC);
            // Writes one stts entry per sample with no run merging, and an stsz sample size of 0
            // so every size is listed.
            Box stts = new Box("stts").u32(0).u32(samples.size());
            Box stsz = new Box("stsz").u32(0).u32(0).u32(samples.size());
            for (int i = 0; i < samples.size(); i++) {
                stts.u32(1).u32((int) (delta(i) * TIMESCALE / 1_000_000));
                stsz.u32(samples.get(i).length);
            }
            Box stss = new Box("stss").u32(0).u32(keys.size());
            for (int k : keys) stss.u32(k);
            // A single stsc entry puts every sample in chunk 1, and stco gives that chunk's one
            // offset.
            Box stbl = new Box("stbl").add(new Box("stsd").u32(0).u32(1).add(avc1)).add(stts).add(stss)
                    .add(new Box("stsc").u32(0).u32(1).u32(1).u32(samples.size()).u32(1)).add(stsz)
                    .add(new Box("stco").u32(0).u32(1).u32((int) offset));
            Box minf = new Box("minf").add(new Box("vmhd").u32(1).zeros(8))
                    .add(new Box("dinf").add(new Box("dref").u32(0).u32(1).add(new Box("url ").u32(1)))).add(stbl);
            return new Box("trak").add(tkhd).add(new Box("mdia").add(mdhd).add(hdlr).add(minf));
        }
    }

    /** An MP4 box being written: its type, then its fields and boxes. */
    private static final class Box {
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();
        private final DataOutputStream out = new DataOutputStream(body);
        private final String type;

        Box(String type) {
            this.type = type;
        }

        Box u8(int v) {
            // ByteArrayOutputStream keeps only the low eight bits. u16 and u32 build big-endian
            // values from it, so u32(512) writes 00 00 02 00.
            body.write(v);
            return this;
        }

        Box u16(int v) {
            return u8(v >>> 8).u8(v);
        }

        Box u32(int v) {
            return u16(v >>> 16).u16(v);
        }

        Box str(String s) {
            return bytes(s.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        }

        Box zeros(int n) {
            return bytes(new byte[n]);
        }

        Box bytes(byte[] b) {
            body.writeBytes(b);
            return this;
        }

        Box add(Box child) {
            // Copies the child's bytes at the time of the call. A child must be complete before it
            // is added, as matrix(mvhd, …) is before moov.add(mvhd).
            return bytes(child.toBytes());
        }

        long size() {
            // Includes the 8-byte header. A size too large for 32 bits cannot be written here.
            return body.size() + 8;
        }

        byte[] toBytes() {
            try {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                DataOutputStream d = new DataOutputStream(all);
                d.writeInt(body.size() + 8);
                // writeBytes writes the low byte of each char, so a type must be exactly four
                // ASCII characters. "url " includes its space.
                d.writeBytes(type);
                out.flush();
                body.writeTo(all);
                return all.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ------------------------------------------------------------------ MP4 extractor

    /** MediaExtractor over an MP4 file: its H.264 tracks, sample by sample. */
    @Implements(MediaExtractor.class)
    public static class Extractor {
        /**
         * Runs parallel to formats. Only avc1 traks are added, so indices count H.264 tracks only.
         */
        private final List<Sample[]> tracks = new ArrayList<>();
        private final List<MediaFormat> formats = new ArrayList<>();
        /**
         * Holds track indices in the order they were selected, with no duplicates.
         */
        private final List<Integer> selected = new ArrayList<>();
        /**
         * Holds the index of each track's next sample. setDataSource sizes it and sets every entry
         * to 0.
         */
        private int[] next = new int[0];
        private RandomAccessFile file;

        private static final class Sample {
            long offset;
            int size;
            long timeUs;
            boolean key;
        }

        @Implementation
        protected void setDataSource(String path) throws IOException {
            file = new RandomAccessFile(path, "r");
            // Reads the whole box tree once, before any sample is read.
            boxes(0, file.length(), null);
            next = new int[tracks.size()];
        }

        @Implementation
        protected void release() throws IOException {
            if (file != null) file.close();
            file = null;
        }

        @Implementation
        protected int getTrackCount() {
            return tracks.size();
        }

        @Implementation
        protected MediaFormat getTrackFormat(int index) {
            return formats.get(index);
        }

        @Implementation
        protected void selectTrack(int index) {
            if (!selected.contains(index)) selected.add(index);
        }

        @Implementation
        protected void unselectTrack(int index) {
            selected.remove(Integer.valueOf(index));
        }

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            for (int t : selected) {
                Sample[] s = tracks.get(t);
                int at = 0;
                for (int i = 0; i < s.length; i++) if (s[i].key && s[i].timeUs <= timeUs) at = i;
                next[t] = at;
            }
        }

        @Implementation
        protected int getSampleTrackIndex() {
            // Chooses the selected track whose next sample is earliest. On a tie, the track
            // selected first wins, because the comparison is strict. It returns -1 when no track
            // is selected or all are used up.
            int best = -1;
            for (int t : selected) {
                if (next[t] < tracks.get(t).length
                        && (best < 0 || tracks.get(t)[next[t]].timeUs < tracks.get(best)[next[best]].timeUs)) best = t;
            }
            return best;
        }

        private Sample current() {
            int t = getSampleTrackIndex();
            return t < 0 ? null : tracks.get(t)[next[t]];
        }

        @Implementation
        protected boolean advance() {
            int t = getSampleTrackIndex();
            // Moves only the track whose sample is current. It returns whether any selected track
            // has a sample left.
            if (t >= 0) next[t]++;
            return getSampleTrackIndex() >= 0;
        }

        @Implementation
        protected long getSampleTime() {
            Sample s = current();
            return s == null ? -1 : s.timeUs;
        }

        @Implementation
        protected int getSampleFlags() {
            Sample s = current();
            return s == null ? -1 : s.key ? MediaExtractor.SAMPLE_FLAG_SYNC : 0;
        }

        @Implementation
        protected long getSampleSize() {
            Sample s = current();
            // A single-unit sample reads back at exactly its stored size, because each 4-byte
            // length becomes a 4-byte start code. The size reported is 4 more than that.
            return s == null ? -1 : s.size + 4L;
        }

        /** The sample's NAL units, each after a start code in place of its length. */
        @Implementation
        protected int readSampleData(ByteBuffer buffer, int offset) throws IOException {
            Sample s = current();
            if (s == null) return -1;
            byte[] data = new byte[s.size];
            file.seek(s.offset);
            file.readFully(data);
            buffer.position(offset);
            // The min keeps a length that runs past the stored sample inside it.
            for (int i = 0; i + 4 <= data.length; ) {
                int n = ((data[i] & 0xff) << 24) | ((data[i + 1] & 0xff) << 16) | ((data[i + 2] & 0xff) << 8) | (data[i + 3] & 0xff);
                buffer.put(new byte[]{0, 0, 0, 1}).put(data, i + 4, Math.min(n, data.length - i - 4));
                i += 4 + n;
            }
            int size = buffer.position() - offset;
            // Leaves the data between the given offset and the new limit, ready to read.
            buffer.limit(buffer.position()).position(offset);
            return size;
        }

        /** Reads the boxes between from and to; the tables of a trak go into the track given. */
        private void boxes(long from, long to, Map<String, Object> trak) throws IOException {
            // A size of 1 means a 64-bit size and a 16-byte header. A size of 0 runs to the
            // parent's end, which then ends this loop.
            for (long at = from; at + 8 <= to; ) {
                file.seek(at);
                long size = file.readInt() & 0xffffffffL;
                byte[] t = new byte[4];
                file.readFully(t);
                String type = new String(t, java.nio.charset.StandardCharsets.US_ASCII);
                int header = 8;
                if (size == 1) {
                    size = file.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = to - at;
                }
                long body = at + header;
                switch (type) {
                    // Containers are walked with the same map, so leaf boxes inside a trak land in
                    // that trak's map. stsd and dref are kept whole as leaves.
                    case "moov": case "mdia": case "minf": case "stbl": case "dinf":
                        boxes(body, at + size, trak);
                        break;
                    case "trak":
                        Map<String, Object> track = new HashMap<>();
                        boxes(body, at + size, track);
                        addTrack(track);
                        break;
                    default:
                        // Boxes outside a trak, such as ftyp, mvhd and mdat, are skipped without
                        // being read. A repeated box type inside a trak keeps only the last one.
                        if (trak != null) {
                            byte[] content = new byte[(int) (size - header)];
                            file.seek(body);
                            file.readFully(content);
                            trak.put(type, ByteBuffer.wrap(content));
                        }
                }
                at += size;
            }
        }

        /** An H.264 track from its tables (mdhd, stsd with avc1/avcC, stts, stss, stsc, stsz, stco). */
        private void addTrack(Map<String, Object> box) {
            ByteBuffer stsd = (ByteBuffer) box.get("stsd");
            ByteBuffer mdhd = (ByteBuffer) box.get("mdhd");
            // stsd's first entry has its type at byte 12 and its avc1 fields from byte 16. Those
            // fields end 78 bytes later, at 94, where avcC begins.
            if (stsd == null || mdhd == null || stsd.limit() < 16 + 78
                    || !"avc1".equals(new String(stsd.array(), 12, 4, java.nio.charset.StandardCharsets.US_ASCII))) {
                return;
            }
            // A version 1 mdhd has 64-bit times, so its timescale sits at byte 20 instead of 12.
            long timescale = mdhd.get(0) == 1 ? mdhd.getInt(20) & 0xffffffffL : mdhd.getInt(12) & 0xffffffffL;
            int entry = 16;
            MediaFormat f = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC,
                    stsd.getShort(entry + 24) & 0xffff, stsd.getShort(entry + 26) & 0xffff);
            for (int at = entry + 78; at + 8 <= stsd.limit(); ) {
                int size = stsd.getInt(at);
                if (size < 8) break;
                if ("avcC".equals(new String(stsd.array(), at + 4, 4, java.nio.charset.StandardCharsets.US_ASCII))) {
                    // p points at avcC's SPS count byte (the box start, plus the 8-byte header,
                    // plus five bytes). The length follows at p+1 and the data at p+3. Only the
                    // first SPS and the first PPS are read.
                    int p = at + 13;
                    int spsLen = stsd.getShort(p + 1) & 0xffff;
                    f.setByteBuffer("csd-0", startCode(stsd.array(), p + 3, spsLen));
                    p += 3 + spsLen;
                    int ppsLen = stsd.getShort(p + 1) & 0xffff;
                    f.setByteBuffer("csd-1", startCode(stsd.array(), p + 3, ppsLen));
                }
                at += size;
            }
            ByteBuffer stsz = (ByteBuffer) box.get("stsz");
            // A non-zero size at byte 4 applies to every sample. Otherwise each size comes from
            // the table at byte 12.
            int count = stsz.getInt(8);
            Sample[] samples = new Sample[count];
            for (int i = 0; i < count; i++) {
                samples[i] = new Sample();
                samples[i].size = stsz.getInt(4) != 0 ? stsz.getInt(4) : stsz.getInt(12 + 4 * i);
                // A track without stss counts every sample as sync. Otherwise samples start
                // unmarked and stss marks them.
                samples[i].key = !box.containsKey("stss");
            }
            ByteBuffer stts = (ByteBuffer) box.get("stts");
            long time = 0;
            for (int e = 0, i = 0; e < stts.getInt(4); e++) {
                int n = stts.getInt(8 + 8 * e), delta = stts.getInt(12 + 8 * e);
                for (int k = 0; k < n && i < count; k++, i++) {
                    // With 90 kHz and a delta of 2999, the second sample comes back at 33_322 us,
                    // not the 33_333 the muxer was given.
                    samples[i].timeUs = time * 1_000_000 / timescale;
                    time += delta;
                }
            }
            f.setLong(MediaFormat.KEY_DURATION, time * 1_000_000 / timescale);
            ByteBuffer stss = (ByteBuffer) box.get("stss");
            // stss numbers are 1-based, hence the minus one.
            for (int e = 0; stss != null && e < stss.getInt(4); e++) samples[stss.getInt(8 + 4 * e) - 1].key = true;
            ByteBuffer stco = (ByteBuffer) box.get("stco");
            ByteBuffer co64 = (ByteBuffer) box.get("co64");
            ByteBuffer stsc = (ByteBuffer) box.get("stsc");
            // Each stsc entry is 12 bytes: first chunk, samples per chunk, description index.
            // Chunk c takes the last entry whose first chunk is at most c. The muxer's single
            // entry gives one chunk with every sample laid back to back from the stco offset.
            int chunks = stco != null ? stco.getInt(4) : co64.getInt(4);
            int entries = stsc.getInt(4);
            int i = 0;
            for (int c = 1; c <= chunks && i < count; c++) {
                int perChunk = 0;
                for (int e = 0; e < entries; e++) if (stsc.getInt(8 + 12 * e) <= c) perChunk = stsc.getInt(12 + 12 * e);
                long offset = stco != null ? stco.getInt(8 + 4 * (c - 1)) & 0xffffffffL : co64.getLong(8 + 8 * (c - 1));
                for (int k = 0; k < perChunk && i < count; k++, i++) {
                    samples[i].offset = offset;
                    offset += samples[i].size;
                }
            }
            tracks.add(samples);
            formats.add(f);
        }

        private static ByteBuffer startCode(byte[] from, int at, int len) {
            ByteBuffer b = ByteBuffer.allocate(len + 4);
            // After flip the buffer runs from 0 to len + 4, with the start code first, as
            // Android's extractor gives csd.
            b.put(new byte[]{0, 0, 0, 1}).put(from, at, len).flip();
            return b;
        }
    }
}
