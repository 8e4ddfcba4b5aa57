package org.norvovik.spin.vocabulary;

import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.ResourceFactory;

/**
 * Vocabulary of http://spinrdf.org/spr: functions over tables of values, and the properties
 * that name the SPIN functions implementing them for a kind of table.
 */
public class SPR {

	public final static String BASE_URI = "http://spinrdf.org/spr";

	public final static String NS = BASE_URI + "#";

	public final static Resource cell = ResourceFactory.createResource(NS + "cell");
	public final static Resource colCount = ResourceFactory.createResource(NS + "colCount");
	public final static Resource colName = ResourceFactory.createResource(NS + "colName");
	public final static Resource rowCount = ResourceFactory.createResource(NS + "rowCount");

	public final static Property cellFunction = ResourceFactory.createProperty(NS + "cellFunction");
	public final static Property colCountFunction = ResourceFactory.createProperty(NS + "colCountFunction");
	public final static Property colNameFunction = ResourceFactory.createProperty(NS + "colNameFunction");
	public final static Property rowCountFunction = ResourceFactory.createProperty(NS + "rowCountFunction");
}
