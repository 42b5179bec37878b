package GarbeTor;

import bowtie.bowtie_index;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class GarbeTor_2 extends bowtie_index {
    /**
     * Default adapter; the constructor always replaces it with its argument.
     */
    String adapter_seq = "TCGTATGCCGTCTTCTGCTTG";
    bowtie_index bowtie_idx;


    @Override
    public ArrayList<Integer> BWA_query_chrom(String chr_name,
            String query_str, int max_multipleMatching) {
        return super.BWA_query_chrom(chr_name, query_str, max_multipleMatching);
    }

    public GarbeTor_2(String assembly, String adapter_seq1) throws FileNotFoundException, IOException {
        super(assembly);
        adapter_seq = adapter_seq1;
        // A second bowtie_index built from the same assembly, kept apart from the inherited index
        // state.
        bowtie_idx = new bowtie_index(assembly);
    }

    // First position in [minLenMiR, maxLenMiR] where the adapter (or a prefix of it
    // running to the end of the read) starts; the read length if there is none.
    private int get_adapter_start(String seq, int minLenMiR,
            int maxLenMiR) {
        // An empty adapter would otherwise match an empty tail at minLenMiR and trim every long
        // enough read.
        if (adapter_seq.length() > 0) {
            for (int i = minLenMiR; i <= maxLenMiR && i < seq.length(); i++) {
                // The compared window is clipped at the read end, so a read ending in "TCG" at i
                // matches a prefix of the default adapter.
                if (adapter_seq.startsWith(seq.substring(i, Math.min(seq.length(), i + adapter_seq.length())))) {
                    return i;
                }
            }
        }
        return seq.length();
    }

    public String removeAdapter(String seq, int minLenMiR,
            int maxLenMiR) {

        int adapter_pos = this.get_adapter_start(seq, minLenMiR, maxLenMiR);
        // With no adapter the position is the read length; if that is in range, the recheck sees
        // an empty tail and the whole read is returned.
        if ((adapter_pos >= minLenMiR) && (adapter_pos <= maxLenMiR)) {
            if (adapter_seq.startsWith(seq.substring(adapter_pos, Math.min(seq.length(), adapter_pos + adapter_seq.length())))) {
                return seq.substring(0, adapter_pos);
            }
        }

        // Reached when the start lies outside the range, e.g. a read shorter than minLenMiR.
        return seq;
    }
}
