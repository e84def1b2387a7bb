package unnamed;

/**
 * One step over a shared CipherState. The transforms keep the state they were built on and update
 * it in place; the byte arrays are not read or written.
 */
interface BlockTransform {
    void permute(byte[] in, byte[] out);
}
