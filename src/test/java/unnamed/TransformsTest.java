package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * Each expected value is worked out by hand from the lines of the transform named, for a state
 * whose other fields are 0.
 */
public class TransformsTest {

    private static void run(BlockTransform transform) {
        transform.permute(new byte[16], new byte[16]);
    }

    @Test
    public void bitsliceTransformFoldsTheS114ChainIntoS43() {
        CipherState state = new CipherState();
        state.s2 = 0x01;
        state.s114 = 0x02;
        state.s94 = 0x04;
        state.s34 = 0x10;
        state.s152 = 0x20;
        state.s96 = 0x40;
        state.s10 = 0xFF;
        state.s141 = 0x80;
        state.s43 = 0x100;
        run(new BitsliceTransform(state));
        // s114: 0x01 | 0x02, ^ 0x04, | 0x10, ^ 0x20 = 0x37; s96: ^ 0x40, & 0xFF, ^ 0x80 = 0xF7.
        assertEquals(0x1F7, state.s43);
    }

    @Test
    public void cipherStatePermutationCarriesX119ThroughX61IntoX155() {
        CipherState state = new CipherState();
        state.x155 = 0x000F;
        state.x119 = 0x00F0;
        state.x187 = 0x0F00;
        state.x61 = 0xF000;
        run(new CipherStatePermutation(state));
        // x187 is rebuilt as 0 before x94 = x119 ^ (x76 | x187) reaches x73, then x94 and x61,
        // which x155 takes in.
        assertEquals(0xF0FF, state.x155);
    }

    @Test
    public void permutationRoundMasksAfWithPIntoBcAndAo() {
        CipherState state = new CipherState();
        state.bZ = 0x0F;
        state.bn = 0x3C;
        state.I = 0x30;
        state.bC = 0x01;
        state.af = 0x40;
        state.P = 0xF0;
        run(new PermutationRound(state));
        // bn: 0x3C & ~0x30 = 0x0C, ^ 0x0F = 0x03; bC = 0x03 ^ 0x01 = 0x02; af = 0x42.
        assertEquals(0x40, state.bC);
        assertEquals(0xB2, state.ao);
    }

    /** Sets the fields behind regF, regAR, regC2 and regAN; regBy and regBY stay apart. */
    private static CipherState roundFunctionInput() {
        CipherState state = new CipherState();
        state.regBs = 0x01;
        state.regBy = 0x02;
        state.regAX = 0x04;
        state.regAE = 0x08;
        state.regF = 0x10;
        state.regBY = 0x0C;
        state.regH = 0xFF;
        state.regC2 = 0x100;
        return state;
    }

    @Test
    public void roundFunctionKeepsFieldsThatDifferOnlyByCaseApart() {
        CipherState state = roundFunctionInput();
        run(new RoundFunction(state));
        // regF = 0x01 ^ 0x02 ^ 0x04 ^ 0x08 ^ 0x10 = 0x1F; regBs = regBY & ~regF = 0.
        assertEquals(0x11F, state.regC2);
        assertEquals(0x13, state.regAR);
        assertEquals(0xEC, state.regAN);
    }

    @Test
    public void transformsBuiltOnOneStateShareIt() {
        CipherState shared = roundFunctionInput();
        run(new RoundFunction(shared));
        run(new RoundFunction(shared));

        CipherState alone = roundFunctionInput();
        BlockTransform twice = new RoundFunction(alone);
        run(twice);
        run(twice);

        assertEquals(alone.regAN, shared.regAN);
        assertEquals(alone.regAR, shared.regAR);
        assertEquals(alone.regC2, shared.regC2);
        assertNotEquals(0xEC, shared.regAN);
    }
}
