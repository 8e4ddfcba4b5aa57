package org.norvovik.spin.model;

import java.util.List;

/**
 * A SPARQL query: SELECT, ASK, CONSTRUCT or DESCRIBE.
 */
public interface Query extends Command {

	ElementList getWhere();

	List<Element> getWhereElements();
}
