package app.data;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Word pairs for the hint bar. Word and LendianWord are index-aligned: LendianWord.get(i) is the
 * word offered next to (and put in place of) Word.get(i). Here: words typed without their
 * apostrophe and the contraction they stand for.
 */
public final class WordDictionary {
    public static final ArrayList<String> Word = new ArrayList<>(Arrays.asList(
            "dont", "cant", "wont", "isnt", "arent", "didnt", "doesnt", "wasnt", "werent", "couldnt",
            "shouldnt", "wouldnt", "havent", "hasnt", "im", "ive", "youre", "theyre", "thats", "whats",
            "lets", "ill", "id"));
    public static final ArrayList<String> LendianWord = new ArrayList<>(Arrays.asList(
            "don't", "can't", "won't", "isn't", "aren't", "didn't", "doesn't", "wasn't", "weren't", "couldn't",
            "shouldn't", "wouldn't", "haven't", "hasn't", "I'm", "I've", "you're", "they're", "that's", "what's",
            "let's", "I'll", "I'd"));
}
