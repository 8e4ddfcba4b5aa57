package org.norvovik.spin.util;

/**
 * The host's system triples (getVocabularyModel()), under the name the SPIN code uses.
 */
public class SystemTriples extends org.norvovik.core.model.SystemTriples {
}
