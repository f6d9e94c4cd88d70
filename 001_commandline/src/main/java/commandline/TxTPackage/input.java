/*
 * Reads numbers one at a time from a Reader. The tokenizer is reset so that runs of characters
 * above space form words, and readFloat parses each word with Float.parseFloat.
 */
package commandline.TxTPackage;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;

/**
 * Leest getallen, gescheiden door witruimte, een voor een uit een tekstbestand.
 */
public class input {

    private StreamTokenizer tokenizer;

    public input(Reader reader) {
        tokenizer = new StreamTokenizer(reader);
        // resetSyntax drops the default number, quote and comment rules, so tokens such as "1e-3"
        // or "-.5" arrive whole as words instead of being split by the tokenizer's own number
        // parsing.
        tokenizer.resetSyntax();
        // Every control character and the space, 0 to 32, separate words.
        tokenizer.whitespaceChars(0, ' ');
        tokenizer.wordChars(' ' + 1, 255);
    }

    /**
     * @return het volgende getal
     * @throws EOFException aan het einde van het bestand
     * @throws IOException als het volgende woord geen getal is
     */
    public float readFloat() throws IOException {
        if (tokenizer.nextToken() == StreamTokenizer.TT_EOF) {
            throw new EOFException();
        }
        try {
            return Float.parseFloat(tokenizer.sval);
        } catch (NumberFormatException e) {
            throw new IOException("geen getal: " + tokenizer.sval);
        }
    }
}
