/*
 * Applies one fixed, straight-line pass of bitwise mixing to the fields of a CipherState that the
 * caller passes in and keeps sharing. The constructor only stores the state reference. permute
 * then rewrites that state's fields in one long run of assignments, with no branches, loops or
 * calls. Each step combines fields with AND, OR, XOR or NOT only, so bit i of every result depends
 * only on bit i of the fields it reads, and no carries or shifts move information between bit
 * positions. Some fields are folded into with XOR and keep their mixed value for the next call,
 * while others are scratch values that are overwritten several times before the pass ends.
 */
package unnamed;

/**
 * Package-private and final, so no subclass can replace permute and only code in this package can
 * create one; apart from storing the state, all of its work happens in permute.
 */
final class RoundFunction implements BlockTransform {

    /**
     * Holds a reference to the caller's state, not a copy, so every permute call changes what
     * any other holder of the same CipherState sees.
     */
    private CipherState state;

    /**
     * The state is not checked here. A null state fails with a NullPointerException at the first
     * field read inside permute, not at construction.
     */
    RoundFunction(CipherState state) {
        this.state = state;
    }

    // Mixes the shared state words in place; the byte arrays are not used.
    @Override
    public final void permute(byte[] in, byte[] out) {
        // The steps must run in this exact order. Most fields serve as scratch space: they are
        // read, overwritten a few lines later, and read again with the new value. Moving a line
        // past a write to a field it reads, or a write past a read, changes the output. Running
        // permute twice advances the state twice, and two threads running it on one state would
        // mix each other's intermediate values.
        state.regB = (state.regA & state.regAo);
        // Worked example on the low four bits: regA=1100 and regAo=1010 give regB=1000 on the line
        // above; XOR with regBJ=0110 makes 1110, OR with regQ=0001 makes 1111, and clearing the
        // bits set in regBu=0011 leaves 1100. This line must read regBJ before the block further
        // down rewrites it, so it sees the value the previous call left there.
        state.regB = (state.regBJ ^ state.regB);
        state.regB = (state.regB | state.regQ);
        state.regB = (state.regB & ~state.regBu);
        // regCv is rebuilt from regA, regE and regY, then folded into regBO, and the new regBO is
        // then folded into regB. The XOR into regBO has to come first, or regB would pick up the
        // old regBO.
        state.regCv = (state.regA & ~state.regE);
        state.regCv = (state.regY ^ state.regCv);
        state.regBO = (state.regCv ^ state.regBO);
        state.regB = (state.regBO ^ state.regB);
        // Reads regCz's own previous value before replacing it. The result travels through regBI
        // into regCs; regBI is only a carrier here and is overwritten right after regCs has read
        // it.
        state.regCz = (state.regA & ~state.regCz);
        state.regCz = (state.regCC ^ state.regCz);
        state.regBI = (state.regCz ^ state.regBI);
        state.regCs = (state.regBI ^ state.regCs);
        // regA & ~regE was already computed into regCv above, but regCv has changed since then, so
        // the expression is evaluated again rather than reused.
        state.regBI = (state.regA & ~state.regE);
        state.regBI = (state.regAo ^ state.regBI);
        state.regAW = (state.regBI ^ state.regAW);
        state.regBS = (state.regAW ^ state.regBS);
        // Same shape as the lines just above: a masked term of regA is XORed into one field, and
        // that field is then XORed into a second one, here regS and then regAm.
        state.regAW = (state.regA & ~state.regY);
        state.regS = (state.regAW ^ state.regS);
        state.regAm = (state.regS ^ state.regAm);
        // regBJ is reused as scratch: it is masked by regA, mixed with regCy, handed to regCm,
        // masked by regQ and mixed with regAt. regCm must take its value before the regQ mask
        // changes regBJ.
        state.regBJ = (state.regA & state.regBJ);
        state.regBJ = (state.regCy ^ state.regBJ);
        state.regCm = (state.regBJ ^ state.regCm);
        state.regBJ = (state.regQ & state.regBJ);
        state.regBJ = (state.regAt ^ state.regBJ);
        // Unlike its neighbours, this starts from regCE's own old value XOR regA. The last XOR of
        // this run pulls in the regCm written just above, so that line must stay ahead of this
        // block.
        state.regCE = (state.regCE ^ state.regA);
        state.regCE = (state.regQ & ~state.regCE);
        state.regCE = (state.regBx ^ state.regCE);
        state.regCE = (state.regBu | state.regCE);
        state.regCE = (state.regCm ^ state.regCE);
        // A chain of four XORs carries regBs into regBy, regBy into regAX, regAX into regAE and
        // regAE into regF; the new regF is an input for most of the lines that follow.
        state.regBy = (state.regBs ^ state.regBy);
        state.regAX = (state.regBy ^ state.regAX);
        state.regAE = (state.regAX ^ state.regAE);
        state.regF = (state.regAE ^ state.regF);
        // With the next two lines this yields regF & ~regV in regBy: for regV=1100 and regF=1010,
        // regV | regF is 1110 and clearing regV's bits leaves 0010. regAX is taken from the OR
        // value before regAE is narrowed by regL.
        state.regAE = (state.regV | state.regF);
        state.regAX = (state.regL | state.regAE);
        state.regBy = (state.regAE & ~state.regV);
        state.regAE = (state.regAE & ~state.regL);
        state.regAE = (state.regF ^ state.regAE);
        // regBs now holds regF & regV and feeds the masks below; its earlier value was already
        // consumed by the XOR chain above.
        state.regBs = (state.regF & state.regV);
        state.regCm = (state.regL | state.regBs);
        state.regCm = (state.regBy ^ state.regCm);
        state.regCj = (state.regCm ^ state.regCj);
        // Together with the next line this computes (regL | regBs) ^ regBs, which is regL &
        // ~regBs: for regL=1010 and regBs=1100 the OR is 1110 and the XOR leaves 0010.
        state.regBy = (state.regL | state.regBs);
        state.regBy = (state.regBs ^ state.regBy);
        state.regBx = (state.regBs & ~state.regL);
        state.regAt = (state.regL | state.regBs);
        state.regAt = (state.regD & state.regAt);
        // This line and the next reduce to regBs & regL: for regBs=1100 and regL=1010, regBs &
        // ~regL is 0100, and XOR with regBs gives 1000. regD then keeps only its bits outside that
        // result.
        state.regCy = (state.regBs & ~state.regL);
        state.regCy = (state.regBs ^ state.regCy);
        state.regCy = (state.regD & ~state.regCy);
        // regBs takes a new value here, regBY & ~regF, and drives the following block together
        // with regH and regBr.
        state.regBs = (state.regBY & ~state.regF);
        state.regX = (state.regBs ^ state.regX);
        state.regX = (state.regBr | state.regX);
        state.regS = (state.regH & ~state.regBs);
        state.regS = (state.regBs ^ state.regS);
        state.regS = (state.regS & ~state.regBr);
        // regH & ~regBs is written into regAW twice because the line in between overwrites regAW
        // with a value that the regX update still needs; a later read of regAW sees the second
        // copy.
        state.regAW = (state.regH & ~state.regBs);
        state.regAW = (state.regF ^ state.regAW);
        state.regX = (state.regAW ^ state.regX);
        state.regAW = (state.regH & ~state.regBs);
        // regBI = regF | regBs is read by three fields before regH masks it, so those three reads
        // must stay above the AND with regH.
        state.regBI = (state.regF | state.regBs);
        state.regAo = (state.regBI & ~state.regBr);
        state.regC2 = (state.regBI ^ state.regC2);
        state.regCz = (state.regBI ^ state.regH);
        state.regBI = (state.regH & state.regBI);
        state.regBI = (state.regBs ^ state.regBI);
        state.regCC = (state.regBI & ~state.regBr);
        state.regBO = (state.regH & ~state.regF);
        state.regCv = (state.regBr | state.regBO);
        state.regCv = (state.regCz ^ state.regCv);
        // OR with regZ sets every bit where regZ is 1, so in those positions regCv no longer
        // depends on the terms built on the lines before.
        state.regCv = (state.regZ | state.regCv);
        // regCz = regF ^ regV is reused by every line down to the update of regCk below; it is not
        // written again until much later.
        state.regCz = (state.regF ^ state.regV);
        state.regAa = (state.regCz & ~state.regL);
        state.regAa = (state.regF ^ state.regAa);
        state.regCk = (state.regD & ~state.regCz);
        state.regCk = (state.regAE ^ state.regCk);
        // regAG & ~x keeps regAG's bits only where x is 0: for regAG=1110 and x=0110 the result is
        // 1000.
        state.regCk = (state.regAG & ~state.regCk);
        state.regAX = (state.regCz ^ state.regAX);
        state.regAX = (state.regD & ~state.regAX);
        state.regAX = (state.regAa ^ state.regAX);
        // regCz & ~regL is recomputed because regAa was changed right after the first computation.
        state.regAa = (state.regCz & ~state.regL);
        state.regAa = (state.regV ^ state.regAa);
        state.regAE = (state.regD & ~state.regAa);
        state.regAE = (state.regF ^ state.regAE);
        state.regAE = (state.regAG & state.regAE);
        state.regAE = (state.regCj ^ state.regAE);
        state.regAa = (state.regD & ~state.regAa);
        state.regAa = (state.regBy ^ state.regAa);
        state.regAa = (state.regAG & ~state.regAa);
        state.regBy = (state.regD & ~state.regCz);
        state.regBy = (state.regCm ^ state.regBy);
        state.regBy = (state.regAG & state.regBy);
        state.regBy = (state.regAX ^ state.regBy);
        // regAX must read regBy before the next line narrows regBy to regBy & regBr; swapping the
        // two changes regAX wherever regBr is 1 and regBy was 1 before.
        state.regAX = (state.regBr | state.regBy);
        state.regBy = (state.regBy & state.regBr);
        state.regBx = (state.regCz ^ state.regBx);
        state.regCy = (state.regBx ^ state.regCy);
        state.regCk = (state.regCy ^ state.regCk);
        state.regCy = (state.regBr | state.regCk);
        state.regCy = (state.regAE ^ state.regCy);
        // regBe keeps its XORed value in the state, and the next line reads the new regBe, not the
        // one the call started with.
        state.regBe = (state.regCy ^ state.regBe);
        state.regCy = (state.regAP ^ state.regBe);
        state.regCk = (state.regBr & state.regCk);
        state.regCk = (state.regAE ^ state.regCk);
        // regCi, freshly mixed, then combines with regM in several ways: AND, AND NOT in both
        // directions, and XOR.
        state.regCi = (state.regCk ^ state.regCi);
        state.regBp = (state.regCi & state.regBp);
        state.regBp = (state.regBB ^ state.regBp);
        state.regP = (state.regBp ^ state.regP);
        state.regBp = (state.regCi ^ state.regM);
        state.regBB = (state.regM & state.regCi);
        // This reads regG's previous value and the next line reads regCr's previous value; both
        // fields are overwritten a few lines down with the same value, regM & ~regCi, so these
        // reads must come first.
        state.regG = (state.regCi & ~state.regG);
        state.regG = (state.regCr ^ state.regG);
        state.regAG = (state.regG ^ state.regAG);
        state.regG = (state.regM & ~state.regCi);
        state.regCr = (state.regM & ~state.regCi);
        state.regAg = (state.regCi & ~state.regAg);
        state.regAg = (state.regCq ^ state.regAg);
        state.regF2 = (state.regAg ^ state.regF2);
        // regAg and regBB both end up as regM & regCi; each holds its own copy in the state.
        state.regAg = (state.regM & state.regCi);
        // regAF starts from its own previous value with regCi's bits cleared.
        state.regAF = (state.regAF & ~state.regCi);
        state.regAF = (state.regCq ^ state.regAF);
        state.regAF = (state.regAF ^ state.regBY);
        state.regAt = (state.regBx ^ state.regAt);
        state.regAa = (state.regAt ^ state.regAa);
        state.regAX = (state.regAa ^ state.regAX);
        // regI is updated and then selects, bit by bit, between pairs of values. For x = (regI &
        // x) ^ y, a bit where regI is 0 gives y and a bit where regI is 1 gives x ^ y: regI=1100,
        // x=1010, y=0110 yields 1110.
        state.regI = (state.regAX ^ state.regI);
        state.regBS = (state.regI & state.regBS);
        state.regBS = (state.regAq ^ state.regBS);
        state.regCf = (state.regBS ^ state.regCf);
        state.regCs = (state.regI & state.regCs);
        state.regCs = (state.regCE ^ state.regCs);
        state.regH2 = (state.regCs ^ state.regH2);
        state.regAm = (state.regI & ~state.regAm);
        state.regAm = (state.regAw ^ state.regAm);
        state.regV2 = (state.regAm ^ state.regV2);
        // The same value regV2 & regF2 goes into four fields; each copy is later changed in its
        // own way, so they cannot be merged into one field.
        state.regAm = (state.regV2 & state.regF2);
        state.regAw = (state.regV2 & state.regF2);
        state.regCs = (state.regV2 & state.regF2);
        state.regCE = (state.regV2 & state.regF2);
        // regB here still holds the value formed at the top of this method, because it is not
        // rewritten until further down.
        state.regBJ = (state.regI & ~state.regBJ);
        state.regBJ = (state.regB ^ state.regBJ);
        state.regV = (state.regBJ ^ state.regV);
        state.regBJ = (state.regAG | state.regV);
        state.regBy = (state.regAa ^ state.regBy);
        // After regBT is updated, most fields in this block are combined with regBT, have another
        // field XORed in, and are then ORed with or masked by regC. OR with regC forces a 1
        // wherever regC is 1.
        state.regBT = (state.regBy ^ state.regBT);
        state.regBk = (state.regBk & state.regBT);
        state.regBk = (state.regCp ^ state.regBk);
        state.regAi = (state.regAi & state.regBT);
        state.regAi = (state.regAT ^ state.regAi);
        state.regAi = (state.regAi & ~state.regC);
        state.regAi = (state.regBk ^ state.regAi);
        state.regBk = (state.regBT & ~state.regAD);
        state.regBk = (state.regCt ^ state.regBk);
        state.regBk = (state.regBk | state.regC);
        state.regCt = (state.regBT & ~state.regBM);
        state.regCt = (state.regT ^ state.regCt);
        state.regCt = (state.regCt | state.regC);
        // regAQ is taken from its own old value with regBT's bits cleared from it, then mixed with
        // regBM before regC masks it.
        state.regAQ = (state.regBT & ~state.regAQ);
        state.regAQ = (state.regBM ^ state.regAQ);
        state.regAQ = (state.regC & state.regAQ);
        state.regAe = (state.regAe & state.regBT);
        state.regAe = (state.regO2 ^ state.regAe);
        state.regCp = (state.regBT | state.regCp);
        state.regCp = (state.regAD ^ state.regCp);
        state.regBk = (state.regCp ^ state.regBk);
        state.regAQ = (state.regCp ^ state.regAQ);
        state.regAY = (state.regAY ^ state.regBT);
        state.regCt = (state.regAY ^ state.regCt);
        state.regCl = (state.regBT & state.regCl);
        state.regCl = (state.regAT ^ state.regCl);
        state.regCl = (state.regCl | state.regC);
        state.regCl = (state.regAe ^ state.regCl);
        // regAe is overwritten only after its previous value has gone into regCl, and regT is read
        // here before it is XORed with regBT below.
        state.regAe = (state.regT & ~state.regBT);
        state.regAe = (state.regC | state.regAe);
        state.regAT = (state.regBT & ~state.regAT);
        state.regAT = (state.regAR ^ state.regAT);
        state.regAe = (state.regAT ^ state.regAe);
        state.regAT = (state.regBT & ~state.regY2);
        state.regAT = (state.regAu ^ state.regAT);
        state.regAT = (state.regAT & ~state.regC);
        state.regT = (state.regT ^ state.regBT);
        state.regAT = (state.regT ^ state.regAT);
        state.regBG = (state.regBT & ~state.regBG);
        state.regBG = (state.regCc ^ state.regBG);
        state.regBG = (state.regC | state.regBG);
        state.regCB = (state.regBT & state.regCB);
        state.regCB = (state.regCD ^ state.regCB);
        state.regBG = (state.regCB ^ state.regBG);
        // regCB and regCD both get regH & ~regF; regCB's earlier value was already folded into
        // regBG just above.
        state.regCB = (state.regH & ~state.regF);
        state.regCD = (state.regH & ~state.regF);
        state.regCD = (state.regBs ^ state.regCD);
        state.regCD = (state.regCD & ~state.regBr);
        // regCc = regBY | regF is read by the three masks below, then replaced with regBY & regF;
        // the reads must stay above that replacement.
        state.regCc = (state.regBY | state.regF);
        state.regT = (state.regH & ~state.regCc);
        state.regAu = (state.regH & ~state.regCc);
        state.regAu = (state.regBs ^ state.regAu);
        state.regBs = (state.regH & ~state.regCc);
        state.regBs = (state.regCc ^ state.regBs);
        state.regCc = (state.regBY & state.regF);
        // regAR = regF & ~regBY drives this block. The regX value read just above is the one from
        // the earlier block; regX is rebuilt from regH, regAR, regBr, regBO and regZ on the next
        // lines.
        state.regAR = (state.regF & ~state.regBY);
        state.regCD = (state.regAR ^ state.regCD);
        state.regCD = (state.regZ | state.regCD);
        state.regCD = (state.regX ^ state.regCD);
        state.regX = (state.regH & ~state.regAR);
        state.regX = (state.regAR ^ state.regX);
        state.regX = (state.regBr & ~state.regX);
        state.regX = (state.regBO ^ state.regX);
        state.regX = (state.regZ | state.regX);
        // This gives regF & regBY: with regF=1100 and regBY=1010, regAR is 0100 and clearing it
        // from regF leaves 1000.
        state.regBO = (state.regF & ~state.regAR);
        state.regAY = (state.regBr | state.regBO);
        state.regAN = (state.regBO ^ state.regAN);
        state.regCv = (state.regAN ^ state.regCv);
        // With the next line this yields regAR & ~regH, because regAR ^ (regH & regAR) drops
        // exactly the bits regH shares with regAR.
        state.regAN = (state.regH & state.regAR);
        state.regAN = (state.regAR ^ state.regAN);
        state.regCp = (state.regAN & state.regBr);
        state.regCp = (state.regBO ^ state.regCp);
        state.regCp = (state.regZ | state.regCp);
        state.regAo = (state.regAN ^ state.regAo);
        state.regAo = (state.regZ | state.regAo);
        state.regBO = (state.regBr | state.regAN);
        state.regBO = (state.regBI ^ state.regBO);
        state.regCp = (state.regBO ^ state.regCp);
        state.regAY = (state.regAN ^ state.regAY);
        state.regAY = (state.regAY & ~state.regZ);
        // regAN is replaced with regBY ^ regF after its previous value has been used above; this
        // new value is read later by several updates.
        state.regAN = (state.regBY ^ state.regF);
        state.regAW = (state.regAN ^ state.regAW);
        state.regAW = (state.regAW & ~state.regBr);
        state.regAW = (state.regBs ^ state.regAW);
        state.regAY = (state.regAW ^ state.regAY);
        // regBt & ~x keeps regBt's bits only where x is 0, before regCp is XORed in and the result
        // is folded into regBF.
        state.regAY = (state.regBt & ~state.regAY);
        state.regAY = (state.regCp ^ state.regAY);
        // regBF keeps its XORed value, and the block below combines it with regA, regK2, regI and
        // regBb to build many scratch values.
        state.regBF = (state.regAY ^ state.regBF);
        state.regAY = (state.regA & state.regBF);
        state.regAY = (state.regAY & ~state.regI);
        state.regAY = (state.regBb | state.regAY);
        state.regCp = (state.regK2 ^ state.regBF);
        state.regAW = (state.regA & state.regCp);
        state.regBs = (state.regCp ^ state.regA);
        state.regBO = (state.regK2 & ~state.regBF);
        state.regBI = (state.regA & state.regBO);
        state.regBI = (state.regK2 ^ state.regBI);
        state.regAD = (state.regBI | state.regI);
        state.regAD = (state.regK2 ^ state.regAD);
        state.regAD = (state.regBb | state.regAD);
        state.regBM = (state.regA & state.regBO);
        state.regBy = (state.regI & ~state.regBM);
        state.regBy = (state.regK2 ^ state.regBy);
        state.regAa = (state.regI & ~state.regBM);
        state.regAa = (state.regCp ^ state.regAa);
        state.regBM = (state.regI & state.regBM);
        state.regBM = (state.regA ^ state.regBM);
        state.regBM = (state.regBM & ~state.regBb);
        state.regBM = (state.regAa ^ state.regBM);
        state.regAa = (state.regA & ~state.regBO);
        state.regAa = (state.regBF ^ state.regAa);
        state.regB = (state.regA & ~state.regBF);
        state.regB = (state.regBF ^ state.regB);
        state.regBS = (state.regB & ~state.regI);
        state.regBS = (state.regA ^ state.regBS);
        state.regBS = (state.regBb | state.regBS);
        state.regB = (state.regB & ~state.regI);
        // regCt, last set in the regBT block, is masked by regBF, mixed with regAQ and folded into
        // regL.
        state.regCt = (state.regBF & ~state.regCt);
        state.regCt = (state.regAQ ^ state.regCt);
        // The new regL is combined with regH2 several ways. regBx becomes (regH2 | regL) & ~regL,
        // which equals regH2 & ~regL, the value given to regCq: for regH2=1100 and regL=1010 both
        // are 0100.
        state.regL = (state.regCt ^ state.regL);
        state.regCt = (state.regH2 ^ state.regL);
        state.regAQ = (state.regH2 & state.regL);
        state.regAq = (state.regL & ~state.regAQ);
        state.regAX = (state.regL & ~state.regH2);
        state.regAt = (state.regH2 | state.regL);
        state.regBx = (state.regAt & ~state.regL);
        state.regCq = (state.regH2 & ~state.regL);
        state.regCl = (state.regBF & ~state.regCl);
        state.regCl = (state.regBk ^ state.regCl);
        // regAL keeps the mixed value and is used further down as a mask for the regN block.
        state.regAL = (state.regCl ^ state.regAL);
        state.regCl = (state.regBF & state.regK2);
        state.regCl = (state.regA & state.regCl);
        state.regCl = (state.regBO ^ state.regCl);
        state.regCl = (state.regI & state.regCl);
        state.regBk = (state.regK2 | state.regBF);
        state.regCk = (state.regA & ~state.regBk);
        state.regCk = (state.regBO ^ state.regCk);
        state.regCk = (state.regCk & ~state.regI);
        state.regBO = (state.regBk ^ state.regA);
        state.regCl = (state.regBO ^ state.regCl);
        state.regAD = (state.regCl ^ state.regAD);
        state.regAW = (state.regBk ^ state.regAW);
        state.regAW = (state.regAW | state.regI);
        state.regAW = (state.regBI ^ state.regAW);
        state.regAi = (state.regBF & ~state.regAi);
        state.regAi = (state.regBG ^ state.regAi);
        state.regAp = (state.regAi ^ state.regAp);
        state.regAi = (state.regA & ~state.regBF);
        state.regAi = (state.regI & ~state.regAi);
        state.regBG = (state.regA & state.regBF);
        state.regBG = (state.regCp ^ state.regBG);
        state.regBG = (state.regBG | state.regI);
        state.regBG = (state.regK2 ^ state.regBG);
        state.regBG = (state.regBG & ~state.regBb);
        state.regBG = (state.regAW ^ state.regBG);
        state.regBG = (state.regC & ~state.regBG);
        state.regBG = (state.regAD ^ state.regBG);
        // regBG is built through a long chain of masks by regI, regBb and regC before it is folded
        // into regBE here.
        state.regBE = (state.regBG ^ state.regBE);
        state.regAT = (state.regBF & ~state.regAT);
        state.regAT = (state.regAe ^ state.regAT);
        state.regP2 = (state.regAT ^ state.regP2);
        // regAT = regBF & ~regK2 makes the next line equal to regBF & regK2: for regBF=1100 and
        // regK2=1010, regAT is 0100 and regBF & ~regAT is 1000.
        state.regAT = (state.regBF & ~state.regK2);
        state.regAe = (state.regBF & ~state.regAT);
        state.regAe = (state.regI & ~state.regAe);
        state.regAe = (state.regBb | state.regAe);
        state.regAe = (state.regBy ^ state.regAe);
        state.regAe = (state.regC & ~state.regAe);
        state.regB = (state.regAT ^ state.regB);
        state.regB = (state.regBb | state.regB);
        state.regB = (state.regCk ^ state.regB);
        state.regB = (state.regC & state.regB);
        state.regB = (state.regBM ^ state.regB);
        // regN keeps the mixed value, and the block below builds its values from regN, regV2,
        // regF2, regAL and regH2.
        state.regN = (state.regB ^ state.regN);
        state.regB = (state.regN & state.regF2);
        state.regBM = (state.regV2 & state.regB);
        state.regBM = (state.regN ^ state.regBM);
        state.regBM = (state.regAL & ~state.regBM);
        // regCk gets regV2 & regB, the same value as regBM two lines up; the copy is needed
        // because regBM has already been changed in between.
        state.regCk = (state.regV2 & state.regB);
        state.regBy = (state.regV2 & ~state.regN);
        state.regBy = (state.regF2 ^ state.regBy);
        state.regBy = (state.regBy | state.regAL);
        state.regBG = (state.regN & state.regH2);
        state.regAD = (state.regH2 & ~state.regBG);
        state.regCE = (state.regN ^ state.regCE);
        state.regAW = (state.regV2 & ~state.regN);
        state.regCp = (state.regN & ~state.regH2);
        state.regCl = (state.regF2 ^ state.regN);
        state.regBO = (state.regV2 & ~state.regCl);
        state.regBO = (state.regF2 ^ state.regBO);
        state.regBO = (state.regAL & state.regBO);
        state.regBO = (state.regN ^ state.regBO);
        state.regAE = (state.regV2 & ~state.regCl);
        state.regAE = (state.regB ^ state.regAE);
        state.regAE = (state.regAE & ~state.regAL);
        state.regCz = (state.regV2 & state.regCl);
        state.regCm = (state.regV2 & state.regCl);
        state.regAw = (state.regCl ^ state.regAw);
        state.regAw = (state.regAw & ~state.regAL);
        state.regCj = (state.regV2 & ~state.regCl);
        state.regCu = (state.regN & state.regP2);
        state.regCA = (state.regF2 | state.regN);
        state.regAW = (state.regCA ^ state.regAW);
        state.regBh = (state.regAW | state.regAL);
        state.regBh = (state.regCm ^ state.regBh);
        state.regBM = (state.regAW ^ state.regBM);
        state.regCA = (state.regV2 & ~state.regCA);
        state.regCA = (state.regB ^ state.regCA);
        state.regAw = (state.regCA ^ state.regAw);
        state.regCA = (state.regAL & state.regCA);
        state.regB = (state.regH2 & ~state.regN);
        state.regAW = (state.regF2 & ~state.regN);
        state.regCz = (state.regAW ^ state.regCz);
        state.regBy = (state.regCz ^ state.regBy);
        state.regCz = (state.regAW | state.regAL);
        state.regCw = (state.regV2 & ~state.regAW);
        state.regCs = (state.regAW ^ state.regCs);
        state.regAV = (state.regCs & ~state.regAL);
        state.regAV = (state.regCE ^ state.regAV);
        state.regCs = (state.regCs & ~state.regAL);
        state.regCs = (state.regF2 ^ state.regCs);
        state.regAW = (state.regAW | state.regN);
        state.regCh = (state.regV2 & state.regAW);
        state.regCh = (state.regCh & ~state.regAL);
        state.regCj = (state.regAW ^ state.regCj);
        state.regCj = (state.regAL & state.regCj);
        state.regCj = (state.regCm ^ state.regCj);
        state.regCm = (state.regV2 & state.regAW);
        state.regCm = (state.regAW ^ state.regCm);
        state.regCm = (state.regCm & ~state.regAL);
        state.regCm = (state.regCE ^ state.regCm);
        // With the next line this gives (regN | regH2) & ~regH2, which is regN & ~regH2: for
        // regN=1010 and regH2=0110, the OR is 1110 and the mask leaves 1000.
        state.regCE = (state.regN | state.regH2);
        state.regAW = (state.regCE & ~state.regH2);
        state.regBj = (state.regP2 | state.regAW);
        // regBZ = regN & ~regF2 is the scratch value for the lines below and is replaced by regN ^
        // regH2 at the end of that run.
        state.regBZ = (state.regN & ~state.regF2);
        state.regCk = (state.regBZ ^ state.regCk);
        state.regCA = (state.regCk ^ state.regCA);
        state.regCk = (state.regCk & ~state.regAL);
        state.regCk = (state.regN ^ state.regCk);
        state.regCw = (state.regBZ ^ state.regCw);
        state.regCz = (state.regCw ^ state.regCz);
        state.regCw = (state.regV2 & state.regBZ);
        state.regCw = (state.regCl ^ state.regCw);
        state.regCh = (state.regCw ^ state.regCh);
        state.regAm = (state.regBZ ^ state.regAm);
        state.regCw = (state.regAm & ~state.regAL);
        state.regCw = (state.regBZ ^ state.regCw);
        state.regAm = (state.regAm & ~state.regAL);
        state.regAm = (state.regV2 ^ state.regAm);
        state.regBZ = (state.regN ^ state.regH2);
        state.regCl = (state.regA & state.regAT);
        state.regAi = (state.regCl ^ state.regAi);
        state.regAi = (state.regAi & ~state.regBb);
        state.regCl = (state.regI & ~state.regAT);
        state.regCl = (state.regBs ^ state.regCl);
        state.regAi = (state.regCl ^ state.regAi);
        state.regAe = (state.regAi ^ state.regAe);
        state.regAe = (state.regAe ^ state.regH);
        state.regAT = (state.regA & ~state.regAT);
        state.regAT = (state.regBk ^ state.regAT);
        state.regBk = (state.regI & ~state.regAT);
        state.regBk = (state.regAa ^ state.regBk);
        state.regBS = (state.regBk ^ state.regBS);
        state.regBS = (state.regC & ~state.regBS);
        state.regAT = (state.regI & state.regAT);
        state.regAT = (state.regBI ^ state.regAT);
        state.regAY = (state.regAT ^ state.regAY);
        state.regBS = (state.regAY ^ state.regBS);
        // regT2 keeps the mixed value; regBS and regAY both become regH2 & regT2, and regBx is
        // masked by the new regT2.
        state.regT2 = (state.regBS ^ state.regT2);
        state.regBS = (state.regH2 & state.regT2);
        state.regAY = (state.regH2 & state.regT2);
        state.regBx = (state.regT2 & ~state.regBx);
        state.regT = (state.regAN ^ state.regT);
        state.regCC = (state.regT ^ state.regCC);
        state.regCB = (state.regAN ^ state.regCB);
        state.regS = (state.regCB ^ state.regS);
        state.regX = (state.regS ^ state.regX);
        state.regS = (state.regH & ~state.regAN);
        state.regS = (state.regBY ^ state.regS);
        state.regS = (state.regS & ~state.regZ);
        state.regS = (state.regAu ^ state.regS);
        state.regS = (state.regBt & ~state.regS);
        state.regS = (state.regX ^ state.regS);
        // regU keeps the mixed value. The OR with regE followed by clearing regE leaves regU &
        // ~regE in regS: for regU=1010 and regE=0110 that is 1000.
        state.regU = (state.regS ^ state.regU);
        state.regS = (state.regE | state.regU);
        state.regS = (state.regS & ~state.regE);
        state.regX = (state.regK | state.regS);
        state.regX = (state.regE ^ state.regX);
        // regK | regS is stored into three more fields; regX already holds it and is changed at
        // once, and each copy is later altered separately.
        state.regAu = (state.regK | state.regS);
        state.regBY = (state.regK | state.regS);
        state.regCB = (state.regK | state.regS);
        state.regT = (state.regE & ~state.regU);
        state.regT = (state.regT & ~state.regK);
        state.regT = (state.regS ^ state.regT);
        state.regT = (state.regBK & ~state.regT);
        // regS is reused three times in a row: regU & regE, then regU & ~regE, and then a value
        // built from regBK and regU; each read below takes the value set just before it.
        state.regS = (state.regU & state.regE);
        state.regAT = (state.regE & ~state.regS);
        state.regBI = (state.regK | state.regAT);
        state.regBI = (state.regS ^ state.regBI);
        state.regS = (state.regU & ~state.regE);
        state.regAu = (state.regS ^ state.regAu);
        state.regAu = (state.regBK & ~state.regAu);
        state.regBk = (state.regS & ~state.regK);
        state.regBk = (state.regBK & ~state.regBk);
        state.regS = (state.regS & ~state.regK);
        state.regS = (state.regAT ^ state.regS);
        state.regAu = (state.regS ^ state.regAu);
        state.regBk = (state.regS ^ state.regBk);
        state.regS = (state.regBK & state.regU);
        state.regAT = (state.regU ^ state.regE);
        state.regBY = (state.regAT ^ state.regBY);
        state.regS = (state.regBY ^ state.regS);
        state.regBY = (state.regBK & state.regAT);
        state.regBY = (state.regX ^ state.regBY);
        state.regBY = (state.regBY & state.regM2);
        state.regX = (state.regK | state.regAT);
        state.regX = (state.regU ^ state.regX);
        state.regT = (state.regX ^ state.regT);
        state.regBY = (state.regT ^ state.regBY);
        // regT must read regBY before the next line clears regBu's bits from regBY, or regT would
        // lose the bits of regBY that regBu shares.
        state.regT = (state.regBu & ~state.regBY);
        state.regBY = (state.regBY & ~state.regBu);
        state.regX = (state.regK | state.regAT);
        state.regX = (state.regE ^ state.regX);
        state.regAa = (state.regBK & ~state.regX);
        state.regAa = (state.regCB ^ state.regAa);
        state.regAa = (state.regM2 & state.regAa);
        state.regAa = (state.regAu ^ state.regAa);
        state.regT = (state.regAa ^ state.regT);
        // regAl keeps the mixed value and then selects in eight pairs below. For x = (regAl & ~x)
        // ^ y, a bit where regAl is 0 gives y and a bit where it is 1 gives (not x) ^ y.
        state.regAl = (state.regT ^ state.regAl);
        state.regCw = (state.regAl & state.regCw);
        state.regCw = (state.regCk ^ state.regCw);
        state.regBM = (state.regAl & state.regBM);
        state.regBM = (state.regCz ^ state.regBM);
        state.regAV = (state.regAl & ~state.regAV);
        state.regAV = (state.regCm ^ state.regAV);
        state.regCs = (state.regAl & ~state.regCs);
        state.regCs = (state.regCh ^ state.regCs);
        state.regAE = (state.regAl & ~state.regAE);
        state.regAE = (state.regAw ^ state.regAE);
        state.regBh = (state.regAl & state.regBh);
        state.regBh = (state.regCj ^ state.regBh);
        state.regCA = (state.regAl & ~state.regCA);
        state.regCA = (state.regBy ^ state.regCA);
        state.regAm = (state.regAl & state.regAm);
        state.regAm = (state.regBO ^ state.regAm);
        state.regBY = (state.regAa ^ state.regBY);
        // regAb keeps the mixed value and later masks many of the values built after regD is
        // updated.
        state.regAb = (state.regBY ^ state.regAb);
        state.regX = (state.regBK & ~state.regX);
        state.regX = (state.regE ^ state.regX);
        state.regX = (state.regM2 & ~state.regX);
        state.regX = (state.regS ^ state.regX);
        state.regAT = (state.regBK & state.regAT);
        state.regAT = (state.regBI ^ state.regAT);
        state.regAT = (state.regM2 & state.regAT);
        state.regAT = (state.regBk ^ state.regAT);
        state.regBk = (state.regBu & ~state.regAT);
        state.regBk = (state.regX ^ state.regBk);
        state.regL2 = (state.regBk ^ state.regL2);
        // This line and the next give regP | regL2: for regP=1100 and regL2=1010, regL2 & ~regP is
        // 0010 and XOR with regP is 1110. The regS pair below gives regP & ~regL2, here 0100.
        state.regBk = (state.regL2 & ~state.regP);
        state.regBk = (state.regP ^ state.regBk);
        state.regBI = (state.regL2 & state.regP);
        state.regS = (state.regL2 & state.regP);
        state.regS = (state.regP ^ state.regS);
        state.regBY = (state.regS & ~state.regBE);
        state.regBY = (state.regBI ^ state.regBY);
        state.regS = (state.regS & ~state.regBE);
        state.regBI = (state.regL2 & ~state.regP);
        state.regAT = (state.regAT & ~state.regBu);
        state.regAT = (state.regX ^ state.regAT);
        // regAT receives its last XOR of this block here and is then combined with regAF in
        // several ways; regCz ends up equal to regAF & regAT, the same value as regCh.
        state.regAT = (state.regAT ^ state.regBt);
        state.regX = (state.regAT & ~state.regAF);
        state.regAa = (state.regX | state.regAF);
        state.regBO = (state.regAT | state.regAF);
        state.regBy = (state.regAp | state.regBO);
        state.regCj = (state.regAp | state.regBO);
        state.regAw = (state.regAT ^ state.regAF);
        state.regCh = (state.regAF & state.regAT);
        state.regCm = (state.regAF & ~state.regAT);
        state.regCj = (state.regCm ^ state.regCj);
        state.regCz = (state.regAF & ~state.regCm);
        state.regCk = (state.regH & state.regAN);
        state.regCk = (state.regCc ^ state.regCk);
        state.regBv = (state.regCk ^ state.regBv);
        state.regBv = (state.regBv & ~state.regZ);
        state.regBv = (state.regCC ^ state.regBv);
        state.regBv = (state.regBt & state.regBv);
        state.regBv = (state.regCD ^ state.regBv);
        // regBC keeps the mixed value, and the block below mixes it with regE2, regK, regCF and
        // regM. Note that regBv first reads regA2 here, before regA2 is rebuilt from regBC further
        // down.
        state.regBC = (state.regBv ^ state.regBC);
        state.regBv = (state.regA2 ^ state.regBC);
        state.regCD = (state.regK | state.regBC);
        state.regCC = (state.regBC & ~state.regW);
        state.regCC = (state.regBL ^ state.regCC);
        state.regCC = (state.regE2 | state.regCC);
        state.regCk = (state.regBa & ~state.regBC);
        state.regCk = (state.regCF ^ state.regCk);
        state.regCk = (state.regE2 | state.regCk);
        state.regCa = (state.regBC & ~state.regCa);
        state.regCa = (state.regD2 ^ state.regCa);
        state.regCC = (state.regCa ^ state.regCC);
        state.regCa = (state.regBC & state.regO);
        state.regCa = (state.regS2 ^ state.regCa);
        state.regCa = (state.regE2 | state.regCa);
        state.regCa = (state.regBv ^ state.regCa);
        state.regBL = (state.regBC & ~state.regBL);
        state.regBL = (state.regW ^ state.regBL);
        state.regBL = (state.regE2 | state.regBL);
        // regW becomes regBa & ~regBC, and the next pair makes regBv equal to regW & regE2: for
        // regW=1100 and regE2=1010, regW & ~regE2 is 0100 and XOR with regW is 1000.
        state.regW = (state.regBC & state.regBa);
        state.regW = (state.regBa ^ state.regW);
        state.regBv = (state.regW & ~state.regE2);
        state.regBv = (state.regW ^ state.regBv);
        state.regBv = (state.regBv | state.regM);
        state.regW = (state.regBC & ~state.regAP);
        state.regS2 = (state.regBe & state.regW);
        state.regD2 = (state.regW ^ state.regBe);
        state.regD2 = (state.regD2 & state.regK);
        state.regD2 = (state.regD2 & ~state.regCF);
        state.regCc = (state.regW & state.regK);
        state.regCg = (state.regBC & ~state.regCg);
        state.regCg = (state.regBH ^ state.regCg);
        state.regR = (state.regCg ^ state.regR);
        state.regBv = (state.regR ^ state.regBv);
        // regBi keeps the mixed value; regBv is then reused as regP ^ regBi, and the block below
        // builds its values from regL2, regBi, regP and regBE.
        state.regBi = (state.regBv ^ state.regBi);
        state.regBv = (state.regP ^ state.regBi);
        state.regR = (state.regBv ^ state.regL2);
        state.regR = (state.regR | state.regBE);
        state.regCg = (state.regL2 & ~state.regBv);
        state.regBH = (state.regL2 & ~state.regBv);
        state.regBH = (state.regBv ^ state.regBH);
        state.regBH = (state.regBH | state.regBE);
        state.regT = (state.regBi & ~state.regP);
        state.regBI = (state.regT ^ state.regBI);
        state.regBI = (state.regBE & state.regBI);
        state.regBI = (state.regBk ^ state.regBI);
        state.regAu = (state.regBi & ~state.regT);
        state.regAu = (state.regL2 & ~state.regAu);
        state.regAu = (state.regT ^ state.regAu);
        state.regAu = (state.regAu | state.regBE);
        state.regCB = (state.regL2 & state.regT);
        state.regCB = (state.regCB & ~state.regBE);
        state.regAi = (state.regT & ~state.regBE);
        state.regAi = (state.regL2 ^ state.regAi);
        state.regCl = (state.regT ^ state.regL2);
        state.regBs = (state.regCl | state.regBE);
        state.regBs = (state.regBk ^ state.regBs);
        state.regBk = (state.regL2 & ~state.regT);
        state.regBk = (state.regBv ^ state.regBk);
        state.regBv = (state.regBk | state.regBE);
        state.regBk = (state.regBk ^ state.regBE);
        // regI2 = regP & ~regBi and regCg = regBi | regI2 are the seeds for the regL2-masked
        // values that follow.
        state.regI2 = (state.regP & ~state.regBi);
        state.regCg = (state.regI2 ^ state.regCg);
        state.regS = (state.regCg ^ state.regS);
        state.regCg = (state.regBi | state.regI2);
        state.regAH = (state.regL2 & state.regCg);
        state.regAH = (state.regI2 ^ state.regAH);
        state.regCx = (state.regBE & state.regCg);
        state.regCx = (state.regCl ^ state.regCx);
        state.regCl = (state.regL2 & state.regCg);
        state.regCl = (state.regT ^ state.regCl);
        state.regCl = (state.regCl ^ state.regBE);
        state.regCe = (state.regL2 & state.regCg);
        state.regCe = (state.regBi ^ state.regCe);
        state.regCe = (state.regCe | state.regBE);
        state.regI2 = (state.regL2 & state.regI2);
        state.regI2 = (state.regT ^ state.regI2);
        state.regCe = (state.regI2 ^ state.regCe);
        state.regI2 = (state.regL2 & state.regBi);
        state.regAu = (state.regI2 ^ state.regAu);
        state.regI2 = (state.regL2 & state.regBi);
        state.regT = (state.regP & state.regBi);
        state.regI2 = (state.regT ^ state.regI2);
        state.regBH = (state.regI2 ^ state.regBH);
        state.regT = (state.regT ^ state.regL2);
        state.regBv = (state.regT ^ state.regBv);
        state.regT = (state.regBi | state.regP);
        state.regT = (state.regL2 & ~state.regT);
        state.regT = (state.regCg ^ state.regT);
        state.regT = (state.regT & ~state.regBE);
        state.regT = (state.regAH ^ state.regT);
        state.regAS = (state.regBC & ~state.regAS);
        state.regAS = (state.regAU ^ state.regAS);
        state.regAS = (state.regAS & ~state.regE2);
        state.regAU = (state.regAP ^ state.regBC);
        state.regCc = (state.regAU ^ state.regCc);
        state.regCc = (state.regCF | state.regCc);
        state.regAH = (state.regBe & state.regBC);
        state.regCg = (state.regAP & state.regBC);
        state.regAH = (state.regCg ^ state.regAH);
        state.regAH = (state.regK | state.regAH);
        state.regI2 = (state.regBe & ~state.regCg);
        state.regI2 = (state.regCg ^ state.regI2);
        state.regI2 = (state.regI2 & ~state.regCF);
        state.regBX = (state.regBe & ~state.regCg);
        state.regBX = (state.regW ^ state.regBX);
        state.regBX = (state.regBX & ~state.regK);
        state.regBD = (state.regBe & ~state.regCg);
        state.regBD = (state.regBC ^ state.regBD);
        state.regBX = (state.regBD ^ state.regBX);
        state.regD2 = (state.regBX ^ state.regD2);
        state.regD2 = (state.regBK | state.regD2);
        state.regBX = (state.regBe & state.regCg);
        state.regBX = (state.regW ^ state.regBX);
        state.regBX = (state.regBX & ~state.regK);
        state.regBD = (state.regBC & ~state.regCg);
        state.regBD = (state.regBe & ~state.regBD);
        state.regBU = (state.regBe & state.regCg);
        state.regBU = (state.regK | state.regBU);
        state.regBU = (state.regAU ^ state.regBU);
        state.regI2 = (state.regBU ^ state.regI2);
        state.regD2 = (state.regI2 ^ state.regD2);
        // regBn keeps the mixed value, and the block below ANDs many fields with regBn, then often
        // ORs with regAp or masks with regCf before folding them into regO, regBb and regS.
        state.regBn = (state.regD2 ^ state.regBn);
        state.regAa = (state.regBn & state.regAa);
        state.regAa = (state.regCm ^ state.regAa);
        state.regAa = (state.regAp | state.regAa);
        state.regD2 = (state.regBn & ~state.regCm);
        state.regD2 = (state.regCm ^ state.regD2);
        state.regI2 = (state.regAp | state.regD2);
        state.regBU = (state.regBn & ~state.regCm);
        state.regAU = (state.regBn & state.regCm);
        state.regAU = (state.regAF ^ state.regAU);
        state.regAu = (state.regBn & state.regAu);
        state.regAu = (state.regBv ^ state.regAu);
        state.regBv = (state.regBn & state.regAT);
        state.regBv = (state.regAw ^ state.regBv);
        // regBQ and regBw start from the same value regAp | regBv, then receive different XORs
        // below.
        state.regBQ = (state.regAp | state.regBv);
        state.regBw = (state.regAp | state.regBv);
        state.regAn = (state.regBn & state.regAw);
        state.regBy = (state.regAn ^ state.regBy);
        state.regAn = (state.regBn & state.regX);
        state.regBN = (state.regBn & state.regAT);
        state.regBN = (state.regBN & ~state.regAp);
        state.regBN = (state.regAU ^ state.regBN);
        state.regR = (state.regBn & ~state.regR);
        state.regR = (state.regAi ^ state.regR);
        state.regR = (state.regCf & state.regR);
        state.regX = (state.regX ^ state.regBn);
        state.regX = (state.regAp | state.regX);
        state.regX = (state.regD2 ^ state.regX);
        state.regD2 = (state.regBn & state.regCm);
        state.regD2 = (state.regCm ^ state.regD2);
        state.regD2 = (state.regD2 & ~state.regAp);
        state.regAi = (state.regAp & ~state.regBn);
        state.regCm = (state.regBn & state.regCm);
        state.regCm = (state.regAT ^ state.regCm);
        state.regCm = (state.regAp | state.regCm);
        state.regAU = (state.regBn & ~state.regAT);
        state.regAU = (state.regAF ^ state.regAU);
        state.regAM = (state.regAU & state.regAp);
        state.regAM = (state.regBv ^ state.regAM);
        state.regBw = (state.regAU ^ state.regBw);
        state.regCh = (state.regBn & state.regCh);
        state.regCh = (state.regBO ^ state.regCh);
        state.regBQ = (state.regCh ^ state.regBQ);
        state.regCh = (state.regBn & ~state.regAF);
        state.regCh = (state.regAT ^ state.regCh);
        state.regCm = (state.regCh ^ state.regCm);
        state.regCe = (state.regBn & ~state.regCe);
        state.regCe = (state.regT ^ state.regCe);
        state.regCh = (state.regBn & ~state.regAT);
        state.regCh = (state.regBO ^ state.regCh);
        state.regCB = (state.regBn & ~state.regCB);
        state.regCB = (state.regBk ^ state.regCB);
        state.regR = (state.regCB ^ state.regR);
        // regO keeps the mixed value; regR is then reused as scratch for the next run.
        state.regO = (state.regR ^ state.regO);
        state.regR = (state.regBn & ~state.regAw);
        state.regR = (state.regCz ^ state.regR);
        state.regR = (state.regAp | state.regR);
        state.regR = (state.regCh ^ state.regR);
        state.regCh = (state.regBn & state.regAT);
        state.regCh = (state.regAT ^ state.regCh);
        state.regI2 = (state.regCh ^ state.regI2);
        state.regCl = (state.regCl | state.regBn);
        state.regCl = (state.regT ^ state.regCl);
        state.regBH = (state.regBn & ~state.regBH);
        state.regBH = (state.regBI ^ state.regBH);
        state.regBH = (state.regBH & state.regCf);
        state.regBH = (state.regAu ^ state.regBH);
        state.regBb = (state.regBH ^ state.regBb);
        state.regS = (state.regBn & state.regS);
        state.regS = (state.regBY ^ state.regS);
        state.regS = (state.regCf & ~state.regS);
        state.regS = (state.regCe ^ state.regS);
        state.regS = (state.regS ^ state.regAy);
        // regCe holds the bitwise NOT of the final regS: with regS low bits 0101, regCe's low bits
        // are 1010. Both fields keep their values after this call.
        state.regCe = ~state.regS;
        state.regBs = (state.regBn & ~state.regBs);
        state.regBs = (state.regCx ^ state.regBs);
        state.regBs = (state.regCf & ~state.regBs);
        state.regBs = (state.regCl ^ state.regBs);
        state.regBs = (state.regBs ^ state.regK);
        // regCl likewise becomes the bitwise NOT of regBs, which has just had regK XORed in.
        state.regCl = ~state.regBs;
        state.regAw = (state.regAw ^ state.regBn);
        state.regAa = (state.regAw ^ state.regAa);
        state.regBR = (state.regBC & state.regBR);
        state.regBR = (state.regCF ^ state.regBR);
        state.regBL = (state.regBR ^ state.regBL);
        state.regBL = (state.regM | state.regBL);
        state.regBR = (state.regBe & state.regBC);
        state.regBR = (state.regBC ^ state.regBR);
        state.regBR = (state.regBR & ~state.regK);
        state.regBR = (state.regAP ^ state.regBR);
        state.regBR = (state.regCF | state.regBR);
        state.regAw = (state.regBe & ~state.regBC);
        state.regAw = (state.regAw & ~state.regK);
        state.regA2 = (state.regBC & ~state.regA2);
        state.regA2 = (state.regB2 ^ state.regA2);
        state.regCk = (state.regA2 ^ state.regCk);
        state.regBL = (state.regCk ^ state.regBL);
        // regZ keeps the mixed value; regBL and regCk then both get regZ & ~regAe as separate
        // copies.
        state.regZ = (state.regBL ^ state.regZ);
        state.regBL = (state.regZ & ~state.regAe);
        state.regCk = (state.regZ & ~state.regAe);
        state.regAv = (state.regBC & ~state.regAv);
        state.regAv = (state.regBa ^ state.regAv);
        state.regAv = (state.regAv & ~state.regE2);
        state.regBA = (state.regBC & ~state.regBA);
        state.regBA = (state.regAf ^ state.regBA);
        state.regAS = (state.regBA ^ state.regAS);
        state.regAS = (state.regAS & ~state.regM);
        state.regAS = (state.regCC ^ state.regAS);
        // regAd keeps the mixed value and masks four fields in a row. Three of the results are
        // folded into regBu, regAm and regAI and then complemented into a partner field; the
        // fourth is folded into regK2 with no complement.
        state.regAd = (state.regAS ^ state.regAd);
        state.regCs = (state.regAd & ~state.regCs);
        state.regCs = (state.regCA ^ state.regCs);
        state.regBu = (state.regCs ^ state.regBu);
        state.regCs = ~state.regBu;
        state.regAm = (state.regAd & state.regAm);
        state.regAm = (state.regAE ^ state.regAm);
        state.regAm = (state.regAm ^ state.regCF);
        state.regAE = ~state.regAm;
        state.regCw = (state.regAd & ~state.regCw);
        state.regCw = (state.regBh ^ state.regCw);
        state.regAI = (state.regCw ^ state.regAI);
        state.regCw = ~state.regAI;
        state.regAV = (state.regAd & state.regAV);
        state.regAV = (state.regBM ^ state.regAV);
        state.regK2 = (state.regAV ^ state.regK2);
        state.regAV = (state.regBC ^ state.regBe);
        state.regAH = (state.regAV ^ state.regAH);
        state.regAV = (state.regAP | state.regBC);
        state.regBM = (state.regBe & ~state.regAV);
        state.regBM = (state.regCg ^ state.regBM);
        state.regCg = (state.regBe & state.regAV);
        state.regCg = (state.regAV ^ state.regCg);
        state.regCg = (state.regK | state.regCg);
        state.regCg = (state.regBM ^ state.regCg);
        state.regS2 = (state.regAV ^ state.regS2);
        state.regS2 = (state.regS2 & ~state.regCF);
        state.regS2 = (state.regCg ^ state.regS2);
        state.regCg = (state.regBe & ~state.regAV);
        state.regCg = (state.regAP ^ state.regCg);
        state.regCg = (state.regCg & ~state.regK);
        state.regCg = (state.regCy ^ state.regCg);
        state.regCc = (state.regCg ^ state.regCc);
        state.regCg = (state.regBe & ~state.regAV);
        state.regCg = (state.regW ^ state.regCg);
        state.regCg = (state.regCg & state.regK);
        state.regCg = (state.regAP ^ state.regCg);
        state.regBR = (state.regCg ^ state.regBR);
        state.regBR = (state.regBR | state.regBK);
        state.regBR = (state.regS2 ^ state.regBR);
        // regF keeps the mixed value; the block below stores several pairs of equal values, such
        // as regZ & regF and regF & ~regAG, because each copy is later changed differently.
        state.regF = (state.regBR ^ state.regF);
        state.regBR = (state.regF & ~state.regAG);
        state.regS2 = (state.regF & ~state.regAe);
        state.regCg = (state.regF & ~state.regS2);
        state.regCg = (state.regZ & ~state.regCg);
        state.regCk = (state.regS2 ^ state.regCk);
        state.regW = (state.regS2 ^ state.regZ);
        state.regCy = (state.regZ & state.regS2);
        state.regBM = (state.regZ & state.regS2);
        state.regBh = (state.regF & ~state.regAG);
        state.regBh = (state.regV ^ state.regBh);
        state.regCA = (state.regF & ~state.regV);
        state.regAS = (state.regF ^ state.regV);
        state.regCC = (state.regAG | state.regAS);
        state.regBA = (state.regAS & ~state.regAG);
        state.regAf = (state.regAG | state.regAS);
        state.regBa = (state.regAS & ~state.regAG);
        state.regA2 = (state.regZ & state.regF);
        state.regCx = (state.regZ & ~state.regF);
        state.regBY = (state.regAG | state.regF);
        state.regBY = (state.regAS ^ state.regBY);
        state.regAS = (state.regV | state.regF);
        state.regBH = (state.regAG | state.regAS);
        state.regAS = (state.regAS & ~state.regV);
        state.regAu = (state.regAG | state.regAS);
        state.regBH = (state.regAS ^ state.regBH);
        state.regAS = (state.regZ & state.regF);
        state.regBI = (state.regZ & ~state.regF);
        state.regT = (state.regAe | state.regF);
        state.regCh = (state.regT ^ state.regZ);
        state.regCz = (state.regZ & ~state.regT);
        state.regCz = (state.regAe ^ state.regCz);
        state.regCB = (state.regZ & ~state.regT);
        state.regBL = (state.regT ^ state.regBL);
        state.regBL = (state.regAT & ~state.regBL);
        state.regT = (state.regZ & ~state.regF);
        state.regT = (state.regS2 ^ state.regT);
        state.regBk = (state.regF & state.regV);
        state.regBO = (state.regV & ~state.regBk);
        state.regCC = (state.regBO ^ state.regCC);
        state.regBa = (state.regBO ^ state.regBa);
        state.regAU = (state.regAG | state.regBO);
        state.regAU = (state.regBO ^ state.regAU);
        state.regBJ = (state.regBk ^ state.regBJ);
        state.regBk = (state.regAe & ~state.regF);
        state.regBO = (state.regZ & ~state.regBk);
        state.regCg = (state.regBk ^ state.regCg);
        state.regAS = (state.regBk ^ state.regAS);
        state.regBM = (state.regBk ^ state.regBM);
        state.regBv = (state.regBk | state.regF);
        state.regCy = (state.regBv ^ state.regCy);
        state.regBO = (state.regBv ^ state.regBO);
        state.regBO = (state.regAT & state.regBO);
        state.regBv = (state.regZ & ~state.regBk);
        state.regBv = (state.regBk ^ state.regBv);
        state.regAs = (state.regZ & state.regBk);
        state.regAs = (state.regS2 ^ state.regAs);
        state.regBI = (state.regBk ^ state.regBI);
        state.regCb = (state.regBk ^ state.regZ);
        state.regAK = (state.regZ & state.regF);
        state.regAK = (state.regAe ^ state.regAK);
        state.regAJ = (state.regAe ^ state.regF);
        state.regR2 = (state.regZ & state.regAJ);
        state.regR2 = (state.regAe ^ state.regR2);
        state.regAO = (state.regAJ ^ state.regZ);
        state.regCx = (state.regAJ ^ state.regCx);
        state.regAJ = (state.regV & ~state.regF);
        state.regBR = (state.regAJ ^ state.regBR);
        state.regAr = (state.regF ^ state.regAG);
        // regAV was set to regAP | regBC above and is not written in between, so this line leaves
        // regAP & ~regBC in regAV.
        state.regAV = (state.regAV & ~state.regBC);
        // regK is rebuilt from its own value here, after all its earlier reads in this call, then
        // mixed and folded into regBl and finally replaced with regAL & ~regBl.
        state.regK = (state.regK | state.regAV);
        state.regK = (state.regBD ^ state.regK);
        state.regK = (state.regK & ~state.regCF);
        state.regBD = (state.regBe & ~state.regBC);
        state.regBD = (state.regBC ^ state.regBD);
        state.regBX = (state.regBD ^ state.regBX);
        state.regK = (state.regBX ^ state.regK);
        state.regK = (state.regK & ~state.regBK);
        state.regK = (state.regCc ^ state.regK);
        state.regBl = (state.regK ^ state.regBl);
        state.regK = (state.regAL & ~state.regBl);
        state.regCc = (state.regAL ^ state.regBl);
        state.regBX = (state.regBl | state.regAL);
        state.regBD = (state.regAL & ~state.regBl);
        state.regBo = (state.regBl | state.regAL);
        state.regBf = (state.regAL & ~state.regBl);
        // regJ starts as regAL & ~regBl; XOR with regAL then turns it into regAL & regBl before
        // regBi and regBE mask it.
        state.regJ = (state.regAL & ~state.regBl);
        state.regJ = (state.regAL ^ state.regJ);
        state.regJ = (state.regJ & state.regBi);
        state.regJ = (state.regBE & ~state.regJ);
        state.regAA = (state.regBC & ~state.regAA);
        state.regAA = (state.regB2 ^ state.regAA);
        state.regAv = (state.regAA ^ state.regAv);
        state.regAv = (state.regAv | state.regM);
        state.regAv = (state.regCa ^ state.regAv);
        // regD keeps the mixed value; the block below combines it with regL, regT2, regH2, regAt
        // and regAb.
        state.regD = (state.regAv ^ state.regD);
        state.regAv = (state.regAt & ~state.regD);
        state.regAv = (state.regL ^ state.regAv);
        state.regAv = (state.regT2 | state.regAv);
        state.regCa = (state.regCq & ~state.regD);
        state.regCa = (state.regCq ^ state.regCa);
        state.regAA = (state.regCa & ~state.regT2);
        state.regCA = (state.regCA & state.regD);
        state.regCA = (state.regAU ^ state.regCA);
        state.regCA = (state.regL & state.regCA);
        state.regB2 = (state.regD | state.regAt);
        state.regB2 = (state.regH2 ^ state.regB2);
        state.regB2 = (state.regT2 & ~state.regB2);
        state.regBA = (state.regD & ~state.regBA);
        state.regBA = (state.regBH ^ state.regBA);
        state.regBH = (state.regAX & ~state.regD);
        // This line and the next give regD & ~regL: for regD=1100 and regL=1010, regD | regL is
        // 1110 and XOR with regL leaves 0100.
        state.regBV = (state.regD | state.regL);
        state.regBV = (state.regL ^ state.regBV);
        state.regAA = (state.regBV ^ state.regAA);
        state.regBS = (state.regBV ^ state.regBS);
        state.regBS = (state.regAb & ~state.regBS);
        state.regBS = (state.regAA ^ state.regBS);
        state.regBV = (state.regBV & ~state.regT2);
        // regT2 & ~(regD | regH2) is stored three times: into regBg, regN2 and finally regAA
        // itself. regAA must be overwritten last, because the first two copies read its OR value.
        state.regAA = (state.regD | state.regH2);
        state.regBg = (state.regT2 & ~state.regAA);
        state.regBg = (state.regAX ^ state.regBg);
        state.regBg = (state.regAb & state.regBg);
        state.regN2 = (state.regT2 & ~state.regAA);
        state.regN2 = (state.regBH ^ state.regN2);
        state.regBg = (state.regN2 ^ state.regBg);
        state.regAA = (state.regT2 & ~state.regAA);
        state.regAA = (state.regL ^ state.regAA);
        state.regAA = (state.regAb & ~state.regAA);
        state.regAq = (state.regD | state.regAq);
        state.regAq = (state.regAt ^ state.regAq);
        state.regBx = (state.regAq ^ state.regBx);
        state.regAA = (state.regBx ^ state.regAA);
        state.regBx = (state.regCt ^ state.regD);
        state.regBV = (state.regBx ^ state.regBV);
        state.regCC = (state.regCC & ~state.regD);
        state.regCC = (state.regAU ^ state.regCC);
        state.regCC = (state.regL & ~state.regCC);
        state.regAU = (state.regAQ & ~state.regD);
        state.regAU = (state.regCq ^ state.regAU);
        state.regAY = (state.regAU ^ state.regAY);
        state.regAY = (state.regAb & state.regAY);
        state.regAv = (state.regAU ^ state.regAv);
        state.regAQ = (state.regAQ & ~state.regD);
        state.regAQ = (state.regT2 & ~state.regAQ);
        state.regAQ = (state.regBx ^ state.regAQ);
        state.regBh = (state.regD & state.regBh);
        state.regBh = (state.regAr ^ state.regBh);
        state.regAr = (state.regT2 | state.regD);
        state.regAY = (state.regAr ^ state.regAY);
        state.regAf = (state.regD | state.regAf);
        state.regAf = (state.regAJ ^ state.regAf);
        state.regAf = (state.regL & state.regAf);
        state.regAf = (state.regBh ^ state.regAf);
        state.regAJ = (state.regD & state.regAJ);
        state.regAJ = (state.regAu ^ state.regAJ);
        state.regAJ = (state.regL & ~state.regAJ);
        state.regAJ = (state.regBA ^ state.regAJ);
        state.regBA = (state.regCq & ~state.regD);
        state.regBA = (state.regCt ^ state.regBA);
        state.regBA = (state.regBA & ~state.regT2);
        state.regBA = (state.regCa ^ state.regBA);
        state.regBA = (state.regAb & ~state.regBA);
        state.regBR = (state.regD & state.regBR);
        state.regBR = (state.regBY ^ state.regBR);
        state.regCC = (state.regBR ^ state.regCC);
        state.regBa = (state.regD & ~state.regBa);
        state.regBa = (state.regBJ ^ state.regBa);
        state.regCA = (state.regBa ^ state.regCA);
        state.regBa = (state.regAt & ~state.regD);
        state.regBa = (state.regAX ^ state.regBa);
        state.regBa = (state.regBa & ~state.regT2);
        state.regBa = (state.regBx ^ state.regBa);
        state.regBA = (state.regBa ^ state.regBA);
        state.regCt = (state.regD | state.regCt);
        state.regCt = (state.regAt ^ state.regCt);
        state.regB2 = (state.regCt ^ state.regB2);
        state.regB2 = (state.regAb & ~state.regB2);
        state.regB2 = (state.regBV ^ state.regB2);
        // This line and the next give regH2 & regD, which is then masked by regT2, mixed with regD
        // and regAb and folded with regAv.
        state.regBV = (state.regH2 & ~state.regD);
        state.regBV = (state.regH2 ^ state.regBV);
        state.regBV = (state.regBV & ~state.regT2);
        state.regBV = (state.regD ^ state.regBV);
        state.regBV = (state.regAb & state.regBV);
        state.regBV = (state.regAv ^ state.regBV);
        // regCq is narrowed from its own value by clearing regD's bits and keeping regT2's bits,
        // then inverted by the regAb mask.
        state.regCq = (state.regCq & ~state.regD);
        state.regCq = (state.regCq & state.regT2);
        state.regCq = (state.regAb & ~state.regCq);
        state.regCq = (state.regAQ ^ state.regCq);
        // regAQ gets regAP & ~regBC masked by regBe; the result runs through regCD and regAw and
        // is folded into regX2.
        state.regAQ = (state.regAP & ~state.regBC);
        state.regAQ = (state.regBe & state.regAQ);
        state.regCD = (state.regAQ ^ state.regCD);
        state.regCD = (state.regCF | state.regCD);
        state.regCD = (state.regAV ^ state.regCD);
        state.regCD = (state.regCD & ~state.regBK);
        state.regAw = (state.regAQ ^ state.regAw);
        state.regAw = (state.regCF | state.regAw);
        state.regAw = (state.regAH ^ state.regAw);
        state.regCD = (state.regAw ^ state.regCD);
        state.regX2 = (state.regCD ^ state.regX2);
        // The final step reads regAN's value from this call and stores regH & ~regAN; the next
        // permute call starts from that stored value.
        state.regAN = (state.regH & ~state.regAN);
    }
}
