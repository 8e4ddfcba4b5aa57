package org.norvovik.spin.model.update;

import org.norvovik.spin.model.Command;

/**
 * A SPARQL update request as SPIN RDF.
 */
public interface Update extends Command {
}
