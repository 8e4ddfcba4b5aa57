package org.norvovik.spin.model;

import java.util.List;

/**
 * An element holding other elements, such as OPTIONAL { ... }.
 */
public interface ElementGroup extends Element {

	List<Element> getElements();
}
