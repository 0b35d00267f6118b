/*
 * Builds the music-video maker's working file from gallery clips and reads the template and effect
 * tables from resources. loadClips picks the path. If every clip is a video, loadStreams copies
 * their H.264 access units into a ".h264" file. Otherwise each photo, and each sampled second of a
 * video, is scaled, converted by toNv21 and written once by addStill, which then adds one
 * FrameInfo per 40 ms pointing at that frame's offset. Both paths record each clip's first frame
 * index, one storyboard entry per clip and the total frame count as the single part.
 */
package com.hy.p.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.util.Base64;

import com.hy.p.R;
import com.hy.p.adapter.FolderAdapter;
import com.hy.p.model.GalleryInfo;
import com.hy.p.model.MVEffectInfo;
import com.hy.p.model.MVModelInfo;
import com.hy.p.model.MVVideoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.libsdl.app.FrameInfo;

/**
 * The music-video maker's resources: its templates (name, length, processing), its effects (the
 * pace states of the decode loop) and the clips' frames: each photo or each second of a video is
 * one 1280x720 NV21 frame of a working file (".tmp"), played 25 times a second; videos alone give
 * their H.264 streams (".h264").
 */
public class ResourceLoader {
    /**
     * NV21 stores a full-resolution luma plane plus an interleaved chroma plane half its size, so
     * a frame is 1280*720*3/2 = 1,382,400 bytes.
     */
    public static final int WIDTH = 1280, HEIGHT = 720, FRAME_SIZE = WIDTH * HEIGHT * 3 / 2;
    /** How long a photo shows. */
    static final int PHOTO_MS = 3000;
    private static ResourceLoader instance;
    private final Context context;

    private ResourceLoader(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an activity
        // that was passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * The method is synchronized so that two first callers cannot create two instances; the first
     * caller's context is used and later ones are ignored.
     */
    public static synchronized ResourceLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceLoader(context);
        }
        return instance;
    }

    public String[] getTemplateNames() {
        return context.getResources().getStringArray(R.array.mv_templates);
    }

    /**
     * The durations and algorithms arrays are paired by index, and the durations array's length
     * sets the count, so the algorithms array must be at least as long.
     */
    public List<MVModelInfo> getTemplates() {
        Resources res = context.getResources();
        int[] durations = res.getIntArray(R.array.mv_template_durations);
        int[] algorithms = res.getIntArray(R.array.mv_template_algorithms);
        List<MVModelInfo> templates = new ArrayList<>();
        for (int i = 0; i < durations.length; i++) {
            MVModelInfo model = new MVModelInfo();
            model.setDuration(durations[i]);
            model.setAlgorithmTag(algorithms[i]);
            templates.add(model);
        }
        return templates;
    }

    /**
     * Names and states are paired by index, with the count taken from states; the loaders use
     * entry 0 as every clip's effect.
     */
    public List<MVEffectInfo> getEffects() {
        String[] names = context.getResources().getStringArray(R.array.mv_effects);
        int[] states = context.getResources().getIntArray(R.array.mv_effect_states);
        List<MVEffectInfo> effects = new ArrayList<>();
        for (int i = 0; i < states.length; i++) {
            effects.add(new MVEffectInfo(states[i], names[i]));
        }
        return effects;
    }

    /**
     * Writes the clips' frames to a working file: the video's frames, one effect (the first) per
     * clip, the first frame of each clip in frameIndexes. A clip that can't be read gives none.
     */
    public MVVideoInfo loadClips(List<GalleryInfo> clips) throws IOException {
        // An empty list does not count as all videos, so it takes the frame-file path and yields a
        // file with no frames.
        boolean allVideos = !clips.isEmpty();
        for (GalleryInfo clip : clips) {
            allVideos &= !clip.isImage();
        }
        if (allVideos) {
            return loadStreams(clips);
        }
        MVVideoInfo video = new MVVideoInfo();
        // The current millisecond names the file, so each call writes a new cache file.
        File file = new File(context.getCacheDir(), "mv_" + System.currentTimeMillis() + ".tmp");
        video.setVideoPath(file.getPath());
        video.setPreviewWidth(WIDTH);
        video.setPreviewHeight(HEIGHT);
        MVEffectInfo normal = getEffects().get(0);
        int[] starts = new int[clips.size()];
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < clips.size(); i++) {
                String path = FolderAdapter.localPath(clips.get(i));
                // A clip's start is the frame count before it is written, so a clip that yields no
                // frames shares its start with the next clip.
                starts[i] = video.getFrameInfoList().size();
                video.getMvStoryboardInfos().add(normal);
                if (clips.get(i).isImage()) {
                    addStill(out, video, BitmapFactory.decodeFile(path), PHOTO_MS);
                } else {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(path);
                        String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // A missing duration counts as 0 and gives the clip no frames.
                        int ms = length == null ? 0 : Integer.parseInt(length);
                        // One frame is sampled per second and the last one shows only for the
                        // remaining time. For example, a 2500 ms video is sampled at 0, 1000 and
                        // 2000 ms for 1000, 1000 and 500 ms, giving 25 + 25 + 13 FrameInfos.
                        for (int t = 0; t < ms; t += 1000) {
                            // getFrameAtTime takes microseconds, hence t * 1000L.
                            addStill(out, video, retriever.getFrameAtTime(t * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC), Math.min(1000, ms - t));
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    } finally {
                        // The retriever is released whether or not the clip could be read.
                        retriever.release();
                    }
                }
            }
        }
        video.setFrameIndexes(starts);
        // The whole video is one part, whose count is the total number of frames.
        video.getPartCountList().add(video.getFrameInfoList().size());
        return video;
    }

    /**
     * Videos only: their H.264 tracks one after another in a working stream (".h264", decoded as it
     * plays by H264DecodeThread), each access unit a frame, a clip's parameter sets before its first
     * one; the first clip's are the video's spss/ppss (Base64).
     */
    MVVideoInfo loadStreams(List<GalleryInfo> clips) throws IOException {
        MVVideoInfo video = new MVVideoInfo();
        File file = new File(context.getCacheDir(), "mv_" + System.currentTimeMillis() + ".h264");
        video.setVideoPath(file.getPath());
        video.setPreviewWidth(WIDTH);
        video.setPreviewHeight(HEIGHT);
        video.setSpss(new ArrayList<>());
        video.setPpss(new ArrayList<>());
        MVEffectInfo normal = getEffects().get(0);
        int[] starts = new int[clips.size()];
        ArrayList<FrameInfo> frames = video.getFrameInfoList();
        // One 4 MiB (4 << 20) buffer is reused for every sample of every clip.
        ByteBuffer sample = ByteBuffer.allocate(4 << 20);
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < clips.size(); i++) {
                starts[i] = frames.size();
                video.getMvStoryboardInfos().add(normal);
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(FolderAdapter.localPath(clips.get(i)));
                    // Only the first AVC track of a clip is used, because the break after its
                    // samples skips the rest. A clip without one still adds a storyboard entry,
                    // but no frames or parameter sets.
                    for (int track = 0; track < extractor.getTrackCount(); track++) {
                        MediaFormat format = extractor.getTrackFormat(track);
                        if (!MediaFormat.MIMETYPE_VIDEO_AVC.equals(format.getString(MediaFormat.KEY_MIME))) {
                            continue;
                        }
                        extractor.selectTrack(track);
                        // For AVC, csd-0 and csd-1 hold the SPS and PPS, so spss and ppss gain one
                        // Base64 entry per clip that has an AVC track.
                        byte[] sps = bytes(format.getByteBuffer("csd-0")), pps = bytes(format.getByteBuffer("csd-1"));
                        video.getSpss().add(Base64.encodeToString(sps, Base64.NO_WRAP));
                        video.getPpss().add(Base64.encodeToString(pps, Base64.NO_WRAP));
                        boolean first = true;
                        int size;
                        while ((size = extractor.readSampleData(sample, 0)) >= 0) {
                            // start is the file offset before this unit, so a clip's first
                            // FrameInfo also covers the parameter sets written ahead of it.
                            int start = (int) out.getChannel().position();
                            boolean key = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
                            if (first) {
                                out.write(sps);
                                out.write(pps);
                            }
                            byte[] unit = new byte[size];
                            // The unit is copied from 0 to size, then clear resets the buffer for
                            // the next readSampleData.
                            sample.position(0);
                            sample.limit(size);
                            sample.get(unit);
                            sample.clear();
                            out.write(unit);
                            // A clip's first unit is marked as a key frame even without the sync
                            // flag. Times come from the running frame count, not the sample's own
                            // time: the frame at index 99 gets 3960 ms.
                            frames.add(new FrameInfo((int) out.getChannel().position() - start, frames.size() * 40, key || first, start));
                            first = false;
                            extractor.advance();
                        }
                        break;
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    extractor.release();
                }
            }
        }
        video.setFrameIndexes(starts);
        video.getPartCountList().add(frames.size());
        return video;
    }

    /**
     * duplicate() lets the copy run from position to limit without moving the format buffer's own
     * position.
     */
    private static byte[] bytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.duplicate().get(bytes);
        return bytes;
    }

    /** One frame of the picture, shown for ms: a FrameInfo for each 40 ms, all on the one frame. */
    private static void addStill(FileOutputStream out, MVVideoInfo video, Bitmap picture, int ms) throws IOException {
        // A photo or video frame that could not be decoded adds nothing.
        if (picture == null) {
            return;
        }
        int start = (int) out.getChannel().position();
        // The picture is stretched to 1280x720 whatever its aspect ratio and written once.
        out.write(toNv21(Bitmap.createScaledBitmap(picture, WIDTH, HEIGHT, true)));
        ArrayList<FrameInfo> frames = video.getFrameInfoList();
        // This loop adds ceil(ms / 40) entries of the same size and offset, so a photo's PHOTO_MS
        // of 3000 gives 75 entries for one stored frame.
        for (int t = 0; t < ms; t += 40) {
            frames.add(new FrameInfo(FRAME_SIZE, frames.size() * 40, true, start));
        }
    }

    /**
     * Converts with fixed-point BT.601 limited-range formulas (luma offset 16, chroma centred on
     * 128). Each 2x2 block takes its chroma from the block's top-left pixel only.
     */
    static byte[] toNv21(Bitmap bitmap) {
        int[] argb = new int[WIDTH * HEIGHT];
        bitmap.getPixels(argb, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
        byte[] nv21 = new byte[FRAME_SIZE];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int c = argb[y * WIDTH + x], r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                nv21[y * WIDTH + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((x & 1) == 0 && (y & 1) == 0) {
                    // The chroma rows follow the luma plane, each WIDTH bytes of V,U pairs; for
                    // example pixel (2, 2) maps to 921600 + 1280 + 2, with V there and U in the
                    // next byte.
                    int uv = WIDTH * HEIGHT + (y >> 1) * WIDTH + x;
                    nv21[uv] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    nv21[uv + 1] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }
}
