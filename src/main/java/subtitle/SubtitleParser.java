/*
 * Decodes a byte table into a SubtitleTrack. For each entry it records an 8-bit id and a label
 * made of a language string followed by a name string. A buffer that does not start with the
 * expected table id gives null, and so does a table in which no entry has both a language and a
 * name.
 */
package subtitle;

import decoder.DecoderBuffer;
import decoder.SimpleDecoder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import track.SubtitleTrack;

import util.BitReader;

public final class SubtitleParser extends SimpleDecoder {
  @Override
  protected SubtitleTrack decode(DecoderBuffer options, ByteBuffer buf) {
    // Only tables with id 0x74 are parsed.
    if (buf.get() == 0x74)
      return parseTable(new BitReader(buf.array(), buf.limit()));
    else
      return null;
  }

  private static SubtitleTrack parseTable(BitReader r) {
    r.skipBits(12);
    int sectionLength = r.readBits(12);
    // The entry loop stops 4 bytes before the section ends; for example, a length of 20 read at
    // byte 3 gives an end of 19.
    int end = r.getBytePosition() + sectionLength - 4;
    r.skipBits(44);
    r.skipBytes(r.readBits(12));
    r.skipBits(16);
    ArrayList<TrackDescriptor> descriptors = new ArrayList<>();
    while (r.getBytePosition() < end) {
      r.skipBits(48);
      int descId = r.readBits(8);
      r.skipBits(4);
      int descCount = r.readBits(12);
      // The 12-bit count is a byte length, so descEnd marks where this entry's tag list stops.
      int descEnd = r.getBytePosition() + descCount;
      String descLang = null, descName = null;
      while (r.getBytePosition() < descEnd) {
        int tag = r.readBits(8), tagLen = r.readBits(8), tagEnd = r.getBytePosition() + tagLen;
        if (tag == 2) {
          int flags = r.readBits(16);
          r.skipBits(8);
          // Only a flags value of 3 carries language records. Each record overwrites descLang, so
          // the last one wins, and the count of length-prefixed items after it is skipped.
          if (flags == 3) while (r.getBytePosition() < tagEnd) {
            descLang = r.readString(r.readBits(8), StandardCharsets.US_ASCII);
            for (int n = r.readBits(8), idx = 0; idx < n; idx++) r.skipBytes(r.readBits(8));
          }
        } else if (tag == 0x15) descName = r.readString(tagLen, StandardCharsets.US_ASCII);
        // Jumping to tagEnd keeps parsing aligned even when a tag is unknown or was not fully
        // read.
        r.setPosition(tagEnd * 8);
      }
      r.setPosition(descEnd * 8);
      // Entries that lack a language or a name are dropped.
      if (descLang != null && descName != null)
        descriptors.add(new TrackDescriptor(descId, descLang + descName));
    }
    if (!descriptors.isEmpty()) return new SubtitleTrack(descriptors);
    return null;
  }
}
