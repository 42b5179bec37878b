/*
 * Loads a FASTA assembly into memory, keyed by the first whitespace-separated word of each header
 * line, with each sequence's lines upper-cased and joined. It then answers exact substring lookups
 * against one named sequence, returning match start positions.
 */
package bowtie;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class bowtie_index {
    /**
     * Maps each sequence name to its joined sequence; a repeated header name replaces the earlier
     * entry.
     */
    HashMap<String, StringBuilder> chromosomes = new HashMap<>();

    public bowtie_index(String assembly) throws FileNotFoundException, IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(assembly))) {
            StringBuilder chrom_seq = null;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(">")) {
                    // Lines before the first header are ignored because chrom_seq is still null.
                    chrom_seq = new StringBuilder();
                    chromosomes.put(line.substring(1).split("\\s+")[0], chrom_seq);
                } else if (chrom_seq != null) {
                    chrom_seq.append(line.toUpperCase());
                }
            }
        }
    }

    // Exact forward hits; none when more than max_multipleMatching.
    public ArrayList<Integer> BWA_query_chrom(String chr_name,
            String query_str, int max_multipleMatching) {
        ArrayList<Integer> hits = new ArrayList<>();
        // An unknown name gives an empty sequence and so no hits; the query is not upper-cased, so
        // lower-case queries never match.
        StringBuilder chrom_seq = chromosomes.getOrDefault(chr_name, new StringBuilder());
        // Restarting at i + 1 keeps overlapping matches, so "AAA" in "AAAA" yields 0 and 1.
        for (int i = chrom_seq.indexOf(query_str); i >= 0; i = chrom_seq.indexOf(query_str, i + 1)) {
            hits.add(i);
            // With a limit of 2, finding a third hit discards all hits rather than truncating.
            if (hits.size() > max_multipleMatching) {
                return new ArrayList<>();
            }
        }
        return hits;
    }
}
