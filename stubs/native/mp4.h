/*
 * Part of the stand-in for the native library "main" (see main.c): the MP4 recording that the
 * library's recorder does. One recording at a time: mp4_open, then frames (NV21) and ADTS packets,
 * then mp4_close writes the index (moov) after the samples. Video: H.264 baseline at a quarter of
 * the frame's size, a changed frame an IDR picture of I_PCM macroblocks, an unchanged one a P
 * picture whose macroblocks are all skipped, 40 ms each. Audio: the AAC frames of the ADTS packets.
 */
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    unsigned char *data;
    size_t len, cap;
} mp4_buf;

static void buf_put(mp4_buf *b, const void *p, size_t n) {
    if (b->len + n > b->cap) {
        b->cap = (b->len + n) * 2 + 256;
        b->data = realloc(b->data, b->cap);
    }
    memcpy(b->data + b->len, p, n);
    b->len += n;
}

static void buf_u8(mp4_buf *b, unsigned v) { unsigned char c = (unsigned char) v; buf_put(b, &c, 1); }
static void buf_u16(mp4_buf *b, unsigned v) { buf_u8(b, v >> 8); buf_u8(b, v); }
static void buf_u32(mp4_buf *b, uint32_t v) { buf_u16(b, v >> 16); buf_u16(b, v & 0xffff); }
static void buf_zero(mp4_buf *b, int n) { while (n-- > 0) buf_u8(b, 0); }

static size_t box_open(mp4_buf *b, const char *type) {
    size_t at = b->len;
    buf_u32(b, 0);
    buf_put(b, type, 4);
    return at;
}

static size_t full_box_open(mp4_buf *b, const char *type, unsigned version, unsigned flags) {
    size_t at = box_open(b, type);
    buf_u32(b, (version << 24) | flags);
    return at;
}

static void box_close(mp4_buf *b, size_t at) {
    uint32_t size = (uint32_t) (b->len - at);
    b->data[at] = size >> 24;
    b->data[at + 1] = size >> 16;
    b->data[at + 2] = size >> 8;
    b->data[at + 3] = size;
}

/* Bits of a NAL unit's payload (RBSP), most significant first. */
typedef struct {
    mp4_buf buf;
    unsigned acc;
    int bits;
} bit_writer;

static void bits_put(bit_writer *w, uint32_t value, int count) {
    while (count-- > 0) {
        w->acc = (w->acc << 1) | ((value >> count) & 1);
        if (++w->bits == 8) {
            buf_u8(&w->buf, w->acc);
            w->acc = 0;
            w->bits = 0;
        }
    }
}

static void bits_ue(bit_writer *w, uint32_t value) {
    uint32_t v = value + 1;
    int len = 0;
    while ((v >> len) > 1) len++;
    bits_put(w, 0, len);
    bits_put(w, v, len + 1);
}

static void bits_se(bit_writer *w, int value) {
    bits_ue(w, value <= 0 ? (uint32_t) (-2 * value) : (uint32_t) (2 * value - 1));
}

static void bits_align_zero(bit_writer *w) {
    while (w->bits != 0) bits_put(w, 0, 1);
}

static void bits_trailing(bit_writer *w) {
    bits_put(w, 1, 1);
    bits_align_zero(w);
}

/* The NAL unit of header byte and payload, with emulation prevention bytes, into out. */
static void nal_pack(mp4_buf *out, unsigned header, const mp4_buf *rbsp) {
    int zeros = 0;
    buf_u8(out, header);
    for (size_t i = 0; i < rbsp->len; i++) {
        unsigned char c = rbsp->data[i];
        if (zeros >= 2 && c <= 3) {
            buf_u8(out, 3);
            zeros = 0;
        }
        buf_u8(out, c);
        zeros = c == 0 ? zeros + 1 : 0;
    }
}

typedef struct {
    uint32_t *values;
    size_t count, cap;
} u32_list;

static void list_add(u32_list *l, uint32_t v) {
    if (l->count == l->cap) {
        l->cap = l->cap * 2 + 64;
        l->values = realloc(l->values, l->cap * sizeof(uint32_t));
    }
    l->values[l->count++] = v;
}

static struct {
    FILE *file;
    long mdat_at;
    uint32_t offset;
    int width, height, mb_width, mb_height;
    unsigned char *picture, *previous;
    mp4_buf sps, pps;
    unsigned frame_num, idr_id;
    u32_list video_sizes, video_offsets, video_syncs;
    u32_list audio_sizes, audio_offsets;
    int audio_rate, audio_channels, audio_object;
} rec;

static const int adts_rates[] = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

static int mp4_is_open(void) {
    return rec.file != NULL;
}

static int mp4_open(const char *path) {
    if (rec.file != NULL) return 0;
    FILE *file = fopen(path, "wb");
    if (file == NULL) return 0;
    memset(&rec, 0, sizeof rec);
    rec.file = file;
    mp4_buf head = {0};
    size_t ftyp = box_open(&head, "ftyp");
    buf_put(&head, "isom", 4);
    buf_u32(&head, 0x200);
    buf_put(&head, "isomiso2avc1mp41", 16);
    box_close(&head, ftyp);
    rec.mdat_at = (long) head.len;
    buf_u32(&head, 8);
    buf_put(&head, "mdat", 4);
    fwrite(head.data, 1, head.len, file);
    rec.offset = (uint32_t) head.len;
    free(head.data);
    return 1;
}

static void write_sample(const mp4_buf *sample, u32_list *sizes, u32_list *offsets) {
    fwrite(sample->data, 1, sample->len, rec.file);
    list_add(sizes, (uint32_t) sample->len);
    list_add(offsets, rec.offset);
    rec.offset += (uint32_t) sample->len;
}

static void make_parameter_sets(void) {
    bit_writer w = {0};
    bits_put(&w, 66, 8);            /* baseline */
    bits_put(&w, 0xC0, 8);          /* constraint_set0, constraint_set1 */
    bits_put(&w, 30, 8);            /* level 3.0 */
    bits_ue(&w, 0);                 /* seq_parameter_set_id */
    bits_ue(&w, 12);                /* log2_max_frame_num - 4: 16 bits */
    bits_ue(&w, 2);                 /* pic_order_cnt_type: output order is decoding order */
    bits_ue(&w, 1);                 /* max_num_ref_frames */
    bits_put(&w, 0, 1);             /* gaps_in_frame_num_value_allowed_flag */
    bits_ue(&w, rec.mb_width - 1);
    bits_ue(&w, rec.mb_height - 1);
    bits_put(&w, 1, 1);             /* frame_mbs_only_flag */
    bits_put(&w, 1, 1);             /* direct_8x8_inference_flag */
    int crop_right = (rec.mb_width * 16 - rec.width) / 2, crop_bottom = (rec.mb_height * 16 - rec.height) / 2;
    bits_put(&w, crop_right || crop_bottom, 1);
    if (crop_right || crop_bottom) {
        bits_ue(&w, 0);
        bits_ue(&w, crop_right);
        bits_ue(&w, 0);
        bits_ue(&w, crop_bottom);
    }
    bits_put(&w, 0, 1);             /* vui_parameters_present_flag */
    bits_trailing(&w);
    nal_pack(&rec.sps, 0x67, &w.buf);
    free(w.buf.data);

    bit_writer p = {0};
    bits_ue(&p, 0);                 /* pic_parameter_set_id */
    bits_ue(&p, 0);                 /* seq_parameter_set_id */
    bits_put(&p, 0, 1);             /* CAVLC */
    bits_put(&p, 0, 1);             /* bottom_field_pic_order_in_frame_present_flag */
    bits_ue(&p, 0);                 /* num_slice_groups_minus1 */
    bits_ue(&p, 0);                 /* num_ref_idx_l0_default_active_minus1 */
    bits_ue(&p, 0);                 /* num_ref_idx_l1_default_active_minus1 */
    bits_put(&p, 0, 1);             /* weighted_pred_flag */
    bits_put(&p, 0, 2);             /* weighted_bipred_idc */
    bits_se(&p, 0);                 /* pic_init_qp_minus26 */
    bits_se(&p, 0);                 /* pic_init_qs_minus26 */
    bits_se(&p, 0);                 /* chroma_qp_index_offset */
    bits_put(&p, 1, 1);             /* deblocking_filter_control_present_flag */
    bits_put(&p, 0, 1);             /* constrained_intra_pred_flag */
    bits_put(&p, 0, 1);             /* redundant_pic_cnt_present_flag */
    bits_trailing(&p);
    nal_pack(&rec.pps, 0x68, &p.buf);
    free(p.buf.data);
}

/* The NV21 frame of width x height, scaled to a quarter, as planar 4:2:0 over the macroblock grid. */
static void scale_frame(const unsigned char *nv21, int width, int height) {
    int pw = rec.mb_width * 16, ph = rec.mb_height * 16;
    unsigned char *y = rec.picture, *u = y + pw * ph, *v = u + pw * ph / 4;
    for (int row = 0; row < ph; row++) {
        int sy = (row < rec.height ? row : rec.height - 1) * 4;
        for (int col = 0; col < pw; col++) {
            int sx = (col < rec.width ? col : rec.width - 1) * 4;
            unsigned char s = nv21[sy * width + sx];
            y[row * pw + col] = s ? s : 1;
        }
    }
    for (int row = 0; row < ph / 2; row++) {
        int sy = (row < rec.height / 2 ? row : rec.height / 2 - 1) * 4;
        for (int col = 0; col < pw / 2; col++) {
            int sx = (col < rec.width / 2 ? col : rec.width / 2 - 1) * 4;
            const unsigned char *vu = nv21 + width * height + sy * width + sx * 2;
            v[row * pw / 2 + col] = vu[0] ? vu[0] : 1;
            u[row * pw / 2 + col] = vu[1] ? vu[1] : 1;
        }
    }
}

static void mp4_write_frame(const unsigned char *nv21, int width, int height) {
    if (rec.picture == NULL) {
        rec.width = (width / 4) & ~1;
        rec.height = (height / 4) & ~1;
        if (rec.width == 0 || rec.height == 0) return;
        rec.mb_width = (rec.width + 15) / 16;
        rec.mb_height = (rec.height + 15) / 16;
        size_t size = (size_t) rec.mb_width * rec.mb_height * 384;
        rec.picture = calloc(size, 1);
        rec.previous = calloc(size, 1);
        make_parameter_sets();
    } else if ((width / 4 & ~1) != rec.width || (height / 4 & ~1) != rec.height) {
        return;
    }
    scale_frame(nv21, width, height);
    size_t size = (size_t) rec.mb_width * rec.mb_height * 384;
    int mbs = rec.mb_width * rec.mb_height, pw = rec.mb_width * 16, ph = rec.mb_height * 16;
    int changed = rec.video_sizes.count == 0 || memcmp(rec.picture, rec.previous, size) != 0;
    bit_writer w = {0};
    unsigned header;
    if (changed) {
        header = 0x65;
        rec.frame_num = 0;
        bits_ue(&w, 0);             /* first_mb_in_slice */
        bits_ue(&w, 7);             /* I slice */
        bits_ue(&w, 0);             /* pic_parameter_set_id */
        bits_put(&w, 0, 16);        /* frame_num */
        bits_ue(&w, rec.idr_id++ & 1);
        bits_put(&w, 0, 1);         /* no_output_of_prior_pics_flag */
        bits_put(&w, 0, 1);         /* long_term_reference_flag */
        bits_se(&w, 0);             /* slice_qp_delta */
        bits_ue(&w, 1);             /* deblocking off */
        const unsigned char *y = rec.picture, *u = y + pw * ph, *v = u + pw * ph / 4;
        for (int mb = 0; mb < mbs; mb++) {
            int mx = mb % rec.mb_width, my = mb / rec.mb_width;
            bits_ue(&w, 25);        /* I_PCM */
            bits_align_zero(&w);
            for (int r = 0; r < 16; r++) buf_put(&w.buf, y + (my * 16 + r) * pw + mx * 16, 16);
            for (int r = 0; r < 8; r++) buf_put(&w.buf, u + (my * 8 + r) * pw / 2 + mx * 8, 8);
            for (int r = 0; r < 8; r++) buf_put(&w.buf, v + (my * 8 + r) * pw / 2 + mx * 8, 8);
        }
        memcpy(rec.previous, rec.picture, size);
    } else {
        header = 0x41;
        rec.frame_num = (rec.frame_num + 1) & 0xffff;
        bits_ue(&w, 0);             /* first_mb_in_slice */
        bits_ue(&w, 5);             /* P slice */
        bits_ue(&w, 0);             /* pic_parameter_set_id */
        bits_put(&w, rec.frame_num, 16);
        bits_put(&w, 0, 1);         /* num_ref_idx_active_override_flag */
        bits_put(&w, 0, 1);         /* ref_pic_list_modification_flag_l0 */
        bits_put(&w, 0, 1);         /* adaptive_ref_pic_marking_mode_flag */
        bits_se(&w, 0);             /* slice_qp_delta */
        bits_ue(&w, 1);             /* deblocking off */
        bits_ue(&w, mbs);           /* mb_skip_run: every macroblock */
    }
    bits_trailing(&w);
    mp4_buf nal = {0};
    nal_pack(&nal, header, &w.buf);
    mp4_buf sample = {0};
    buf_u32(&sample, (uint32_t) nal.len);
    buf_put(&sample, nal.data, nal.len);
    if (changed) list_add(&rec.video_syncs, (uint32_t) rec.video_sizes.count + 1);
    write_sample(&sample, &rec.video_sizes, &rec.video_offsets);
    free(w.buf.data);
    free(nal.data);
    free(sample.data);
}

static void mp4_write_adts(const unsigned char *packet, int length) {
    while (length >= 7 && packet[0] == 0xFF && (packet[1] & 0xF0) == 0xF0) {
        int header = (packet[1] & 1) ? 7 : 9;
        int frame = ((packet[3] & 3) << 11) | (packet[4] << 3) | (packet[5] >> 5);
        if (frame < header || frame > length) return;
        int rate = (packet[2] >> 2) & 15;
        if (rate > 12) return;
        rec.audio_object = (packet[2] >> 6) + 1;
        rec.audio_rate = adts_rates[rate];
        rec.audio_channels = ((packet[2] & 1) << 2) | (packet[3] >> 6);
        mp4_buf sample = {0};
        buf_put(&sample, packet + header, frame - header);
        write_sample(&sample, &rec.audio_sizes, &rec.audio_offsets);
        free(sample.data);
        packet += frame;
        length -= frame;
    }
}

static const uint32_t unity_matrix[9] = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};

static void write_table(mp4_buf *b, const char *type, const u32_list *l, int with_size) {
    size_t at = full_box_open(b, type, 0, 0);
    if (with_size) buf_u32(b, 0);
    buf_u32(b, (uint32_t) l->count);
    for (size_t i = 0; i < l->count; i++) buf_u32(b, l->values[i]);
    box_close(b, at);
}

static void write_track(mp4_buf *b, int id, int video, uint32_t timescale, uint32_t delta,
                        const u32_list *sizes, const u32_list *offsets) {
    uint32_t duration = (uint32_t) sizes->count * delta;
    uint32_t movie_duration = (uint32_t) ((uint64_t) duration * 1000 / timescale);
    size_t trak = box_open(b, "trak");
    size_t tkhd = full_box_open(b, "tkhd", 0, 3);
    buf_u32(b, 0);
    buf_u32(b, 0);
    buf_u32(b, id);
    buf_u32(b, 0);
    buf_u32(b, movie_duration);
    buf_zero(b, 8);
    buf_u16(b, 0);
    buf_u16(b, 0);
    buf_u16(b, video ? 0 : 0x0100);
    buf_u16(b, 0);
    for (int i = 0; i < 9; i++) buf_u32(b, unity_matrix[i]);
    buf_u32(b, video ? (uint32_t) rec.width << 16 : 0);
    buf_u32(b, video ? (uint32_t) rec.height << 16 : 0);
    box_close(b, tkhd);
    size_t mdia = box_open(b, "mdia");
    size_t mdhd = full_box_open(b, "mdhd", 0, 0);
    buf_u32(b, 0);
    buf_u32(b, 0);
    buf_u32(b, timescale);
    buf_u32(b, duration);
    buf_u16(b, 0x55C4);             /* und */
    buf_u16(b, 0);
    box_close(b, mdhd);
    size_t hdlr = full_box_open(b, "hdlr", 0, 0);
    buf_u32(b, 0);
    buf_put(b, video ? "vide" : "soun", 4);
    buf_zero(b, 12);
    buf_put(b, video ? "VideoHandler" : "SoundHandler", 13);
    box_close(b, hdlr);
    size_t minf = box_open(b, "minf");
    if (video) {
        size_t vmhd = full_box_open(b, "vmhd", 0, 1);
        buf_zero(b, 8);
        box_close(b, vmhd);
    } else {
        size_t smhd = full_box_open(b, "smhd", 0, 0);
        buf_zero(b, 4);
        box_close(b, smhd);
    }
    size_t dinf = box_open(b, "dinf");
    size_t dref = full_box_open(b, "dref", 0, 0);
    buf_u32(b, 1);
    box_close(b, full_box_open(b, "url ", 0, 1));
    box_close(b, dref);
    box_close(b, dinf);
    size_t stbl = box_open(b, "stbl");
    size_t stsd = full_box_open(b, "stsd", 0, 0);
    buf_u32(b, 1);
    if (video) {
        size_t avc1 = box_open(b, "avc1");
        buf_zero(b, 6);
        buf_u16(b, 1);
        buf_zero(b, 16);
        buf_u16(b, rec.width);
        buf_u16(b, rec.height);
        buf_u32(b, 0x00480000);
        buf_u32(b, 0x00480000);
        buf_u32(b, 0);
        buf_u16(b, 1);
        buf_zero(b, 32);
        buf_u16(b, 0x18);
        buf_u16(b, 0xffff);
        size_t avcc = box_open(b, "avcC");
        buf_u8(b, 1);
        buf_u8(b, rec.sps.data[1]);
        buf_u8(b, rec.sps.data[2]);
        buf_u8(b, rec.sps.data[3]);
        buf_u8(b, 0xFF);            /* 4-byte lengths */
        buf_u8(b, 0xE1);
        buf_u16(b, (unsigned) rec.sps.len);
        buf_put(b, rec.sps.data, rec.sps.len);
        buf_u8(b, 1);
        buf_u16(b, (unsigned) rec.pps.len);
        buf_put(b, rec.pps.data, rec.pps.len);
        box_close(b, avcc);
        box_close(b, avc1);
    } else {
        int rate_index = 4;
        for (int i = 0; i < 13; i++) if (adts_rates[i] == rec.audio_rate) rate_index = i;
        size_t mp4a = box_open(b, "mp4a");
        buf_zero(b, 6);
        buf_u16(b, 1);
        buf_zero(b, 8);
        buf_u16(b, rec.audio_channels);
        buf_u16(b, 16);
        buf_u32(b, 0);
        buf_u32(b, (uint32_t) rec.audio_rate << 16);
        size_t esds = full_box_open(b, "esds", 0, 0);
        buf_u8(b, 0x03);
        buf_u8(b, 25);
        buf_u16(b, id);
        buf_u8(b, 0);
        buf_u8(b, 0x04);
        buf_u8(b, 17);
        buf_u8(b, 0x40);            /* MPEG-4 audio */
        buf_u8(b, 0x15);            /* audio stream */
        buf_u8(b, 0);
        buf_u16(b, 0);
        buf_u32(b, 0);
        buf_u32(b, 0);
        buf_u8(b, 0x05);
        buf_u8(b, 2);
        buf_u8(b, (rec.audio_object << 3) | (rate_index >> 1));
        buf_u8(b, ((rate_index & 1) << 7) | (rec.audio_channels << 3));
        buf_u8(b, 0x06);
        buf_u8(b, 1);
        buf_u8(b, 0x02);
        box_close(b, esds);
        box_close(b, mp4a);
    }
    box_close(b, stsd);
    size_t stts = full_box_open(b, "stts", 0, 0);
    buf_u32(b, 1);
    buf_u32(b, (uint32_t) sizes->count);
    buf_u32(b, delta);
    box_close(b, stts);
    size_t stsc = full_box_open(b, "stsc", 0, 0);
    buf_u32(b, 1);
    buf_u32(b, 1);
    buf_u32(b, 1);
    buf_u32(b, 1);
    box_close(b, stsc);
    write_table(b, "stsz", sizes, 1);
    write_table(b, "stco", offsets, 0);
    if (video) write_table(b, "stss", &rec.video_syncs, 0);
    box_close(b, stbl);
    box_close(b, minf);
    box_close(b, mdia);
    box_close(b, trak);
}

/* Ends the recording: the index after the samples. The number of video frames written, -1 if none. */
static int mp4_close(void) {
    if (rec.file == NULL) return -1;
    int frames = (int) rec.video_sizes.count;
    int audio = rec.audio_sizes.count > 0;
    mp4_buf b = {0};
    if (frames > 0) {
        uint32_t video_ms = (uint32_t) frames * 40;
        uint32_t audio_ms = audio ? (uint32_t) ((uint64_t) rec.audio_sizes.count * 1024 * 1000 / rec.audio_rate) : 0;
        size_t moov = box_open(&b, "moov");
        size_t mvhd = full_box_open(&b, "mvhd", 0, 0);
        buf_u32(&b, 0);
        buf_u32(&b, 0);
        buf_u32(&b, 1000);
        buf_u32(&b, video_ms > audio_ms ? video_ms : audio_ms);
        buf_u32(&b, 0x00010000);
        buf_u16(&b, 0x0100);
        buf_zero(&b, 10);
        for (int i = 0; i < 9; i++) buf_u32(&b, unity_matrix[i]);
        buf_zero(&b, 24);
        buf_u32(&b, audio ? 3 : 2);
        box_close(&b, mvhd);
        write_track(&b, 1, 1, 1000, 40, &rec.video_sizes, &rec.video_offsets);
        if (audio) write_track(&b, 2, 0, (uint32_t) rec.audio_rate, 1024, &rec.audio_sizes, &rec.audio_offsets);
        box_close(&b, moov);
        fwrite(b.data, 1, b.len, rec.file);
        uint32_t mdat_size = rec.offset - (uint32_t) rec.mdat_at;
        unsigned char size[4] = {mdat_size >> 24, mdat_size >> 16, mdat_size >> 8, mdat_size};
        fseek(rec.file, rec.mdat_at, SEEK_SET);
        fwrite(size, 1, 4, rec.file);
    }
    fclose(rec.file);
    free(b.data);
    free(rec.picture);
    free(rec.previous);
    free(rec.sps.data);
    free(rec.pps.data);
    free(rec.video_sizes.values);
    free(rec.video_offsets.values);
    free(rec.video_syncs.values);
    free(rec.audio_sizes.values);
    free(rec.audio_offsets.values);
    memset(&rec, 0, sizeof rec);
    return frames > 0 ? frames : -1;
}
