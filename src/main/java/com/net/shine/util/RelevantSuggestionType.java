package com.net.shine.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The keyword-suggestion answer: a JSON array of related keywords.
 */
class RelevantSuggestionType extends TypeToken<ArrayList<String>> {
}
