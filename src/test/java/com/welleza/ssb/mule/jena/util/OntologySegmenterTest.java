/*
 * Segments example/recipes.ttl below three root IRIs, one absent from the ontology, into a
 * temporary file, then reads the file back. Subclasses, their labels and instances under each real
 * root must be kept. Classes outside every subtree and the missing root must be left out.
 */
package com.welleza.ssb.mule.jena.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;

public class OntologySegmenterTest {

    private static final String NS = "http://example.org/recipes#";

    @Test
    public void testSegmentKeepsSubtreesBelowRoots() throws Exception {
        File out = File.createTempFile("segment", ".owl");
        // NS + Missing checks that a root not in the ontology is skipped rather than written.
        OntologySegmenter.segment("example/recipes.ttl",
                new String[] {NS + "Dish", NS + "Missing", NS + "Vegetable"}, out.getPath());

        // Read with no base URI and Jena's default language, RDF/XML.
        Model m = ModelFactory.createDefaultModel().read(new FileInputStream(out), null);
        assertTrue(m.contains(m.getResource(NS + "Salad"), RDFS.subClassOf, m.getResource(NS + "Dish")));
        assertTrue(m.contains(m.getResource(NS + "Salad"), RDFS.label, m.createLiteral("Salad", "en")));
        assertTrue(m.contains(m.getResource(NS + "caesarSalad"), RDF.type, m.getResource(NS + "Salad")));
        assertTrue(m.contains(m.getResource(NS + "Tomato"), RDFS.subClassOf, m.getResource(NS + "Vegetable")));
        assertFalse(m.containsResource(m.getResource(NS + "Wine")));
        assertFalse(m.containsResource(m.getResource(NS + "Missing")));
    }
}
