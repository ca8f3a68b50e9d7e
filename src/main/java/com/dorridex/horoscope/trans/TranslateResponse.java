package com.dorridex.horoscope.trans;

import java.util.List;

/**
 * Reply of translate_a/single with dj=1: the translated text comes in sentences.
 */
public class TranslateResponse {
    public List<Sentence> sentences;

    public List<Sentence> getSentences() {
        return sentences;
    }

    public static class Sentence {
        public String trans;

        public String getTrans() {
            return trans;
        }
    }
}
