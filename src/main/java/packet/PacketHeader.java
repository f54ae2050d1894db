package packet;

import crypto.RandomSource;

/** The security header copied into a packet. */
public class PacketHeader {
    public byte kind;
    public byte flags;
    public byte[] data = new byte[0];

    // Fresh random bytes each time, keeping the length.
    public void refresh() {
        RandomSource.get().nextBytes(data);
    }
}
