package unnamed;

/**
 * The words that the four transforms share, one bit-sliced lane per bit. Each transform reads and
 * writes its own fields in place; names that differ only by case are separate fields.
 */
final class CipherState {
    // BitsliceTransform
    long s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19,
        s20, s22, s23, s25, s26, s27, s28, s29, s30, s31, s32, s33, s34, s35, s36, s37, s38, s39,
        s40, s41, s43, s45, s46, s47, s48, s49, s50, s51, s52, s53, s54, s55, s56, s57, s58, s59,
        s60, s61, s62, s63, s64, s65, s66, s67, s68, s69, s70, s71, s72, s73, s74, s75, s76, s77,
        s78, s79, s80, s81, s82, s85, s86, s87, s88, s89, s91, s92, s93, s94, s95, s96, s97, s98,
        s99, s100, s101, s102, s103, s104, s105, s106, s107, s108, s110, s111, s112, s113, s114,
        s115, s116, s118, s119, s120, s121, s122, s123, s124, s125, s126, s127, s128, s129, s130,
        s131, s132, s133, s134, s135, s136, s137, s138, s139, s140, s141, s142, s143, s144, s145,
        s146, s147, s149, s150, s151, s152, s153, s154, s155, s157, s158, s159, s160, s161, s162,
        s163, s164;

    // CipherStatePermutation
    long x0, x1, x2, x3, x4, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17, x18, x19, x20,
        x21, x22, x23, x24, x25, x26, x27, x28, x29, x30, x31, x32, x33, x34, x35, x36, x37, x38,
        x39, x40, x41, x42, x43, x44, x45, x46, x47, x48, x49, x50, x51, x52, x54, x55, x56, x57,
        x58, x59, x60, x61, x62, x63, x64, x65, x66, x67, x68, x69, x70, x71, x72, x73, x74, x75,
        x76, x77, x78, x79, x80, x81, x83, x84, x85, x86, x87, x88, x89, x90, x91, x92, x93, x94,
        x95, x96, x97, x98, x99, x100, x101, x102, x103, x104, x105, x106, x107, x108, x109, x110,
        x111, x112, x113, x114, x115, x116, x118, x119, x120, x121, x122, x123, x124, x125, x126,
        x127, x128, x129, x130, x131, x132, x133, x134, x135, x136, x137, x138, x139, x140, x141,
        x142, x143, x144, x145, x146, x147, x148, x149, x150, x151, x152, x153, x154, x155, x156,
        x157, x158, x159, x161, x162, x163, x164, x165, x166, x168, x169, x170, x171, x172, x173,
        x175, x176, x177, x179, x180, x181, x182, x183, x184, x185, x186, x187, x188, x189, x190,
        x191, x192, x193, x194;

    // PermutationRound
    long A, B, C, D, F, G, H, I, J, K, L, M, N, O, P, Q, S, T, V, W, X, Y, a, aA, aB, aC, aD, aE,
        aG, aH, aI, aJ, aK, aL, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ae,
        af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b, bA,
        bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bT, bU, bV, bW, bX, bY,
        bZ, ba, bb, bc, bd, be, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw,
        bx, by, bz, c, cb, cc, cd, ce, cf, cg, ch, ci, d, e, f, g, h, i, j, k, l, n, o, p, q, r, s,
        t, u, v, w, x, y, z;

    // RoundFunction
    long regA, regA2, regAA, regAD, regAE, regAF, regAG, regAH, regAI, regAJ, regAK, regAL, regAM,
        regAN, regAO, regAP, regAQ, regAR, regAS, regAT, regAU, regAV, regAW, regAX, regAY, regAa,
        regAb, regAd, regAe, regAf, regAg, regAi, regAl, regAm, regAn, regAo, regAp, regAq, regAr,
        regAs, regAt, regAu, regAv, regAw, regAy, regB, regB2, regBA, regBB, regBC, regBD, regBE,
        regBF, regBG, regBH, regBI, regBJ, regBK, regBL, regBM, regBN, regBO, regBQ, regBR, regBS,
        regBT, regBU, regBV, regBX, regBY, regBZ, regBa, regBb, regBe, regBf, regBg, regBh, regBi,
        regBj, regBk, regBl, regBn, regBo, regBp, regBr, regBs, regBt, regBu, regBv, regBw, regBx,
        regBy, regC, regC2, regCA, regCB, regCC, regCD, regCE, regCF, regCa, regCb, regCc, regCe,
        regCf, regCg, regCh, regCi, regCj, regCk, regCl, regCm, regCp, regCq, regCr, regCs, regCt,
        regCu, regCv, regCw, regCx, regCy, regCz, regD, regD2, regE, regE2, regF, regF2, regG, regH,
        regH2, regI, regI2, regJ, regK, regK2, regL, regL2, regM, regM2, regN, regN2, regO, regO2,
        regP, regP2, regQ, regR, regR2, regS, regS2, regT, regT2, regU, regV, regV2, regW, regX,
        regX2, regY, regY2, regZ;
}
