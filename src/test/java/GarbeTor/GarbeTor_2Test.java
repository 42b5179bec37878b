/*
 * Tests GarbeTor_2 against a two-sequence temporary FASTA file, covering adapter trimming,
 * position lookup with its hit limit, and the error raised for a missing assembly path.
 */
package GarbeTor;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;

public class GarbeTor_2Test {
    static String ADAPTER = "TCGTATGCCGTCTTCTGCTTG", READ = "ACGTACGTAC";

    static GarbeTor_2 load(String adapter_seq) throws Exception {
        File fasta = File.createTempFile("genome", ".fa");
        // The expected hits assume chr1's two lines join as CCACGTGACGTGTT, where ACGTG starts at
        // 2 and 7.
        Files.write(fasta.toPath(), ">chr1 x\nCCACGTGA\ncgtgtt\n>chr2\nAAAA\n".getBytes());
        return new GarbeTor_2(fasta.getPath(), adapter_seq);
    }

    @Test
    public void removeAdapter() throws Exception {
        GarbeTor_2 g = load(ADAPTER);
        assertEquals(READ, g.removeAdapter(READ + ADAPTER + "AAA", 5, 12));
        // Only the adapter's first three bases trail the read, yet they are still expected to be
        // trimmed.
        assertEquals(READ, g.removeAdapter(READ + "TCG", 5, 12));
        // "GA" is not an adapter prefix, so the read must come back whole.
        assertEquals(READ + "GA", g.removeAdapter(READ + "GA", 5, 12));
        // Here only three bases precede the adapter, and the whole input is expected back
        // unchanged.
        assertEquals("ACG" + ADAPTER, g.removeAdapter("ACG" + ADAPTER, 5, 12));
        // An empty adapter must leave the read untouched.
        assertEquals(READ + ADAPTER, load("").removeAdapter(READ + ADAPTER, 5, 40));
    }

    @Test
    public void BWA_query_chrom() throws Exception {
        GarbeTor_2 g = load(ADAPTER);
        assertEquals(Arrays.asList(2, 7), g.BWA_query_chrom("chr1", "ACGTG", 2));
        // Two hits exceed a limit of 1, so the expected list is empty.
        assertEquals(Arrays.asList(), g.BWA_query_chrom("chr1", "ACGTG", 1));
        // Overlapping matches count, giving hits at 0 and 1 in AAAA.
        assertEquals(Arrays.asList(0, 1), g.BWA_query_chrom("chr2", "AAA", 5));
    }

    @Test(expected = FileNotFoundException.class)
    public void missingAssembly() throws Exception {
        new GarbeTor_2("no/such.fa", ADAPTER);
    }
}
