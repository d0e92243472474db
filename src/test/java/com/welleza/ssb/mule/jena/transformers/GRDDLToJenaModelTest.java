/*
 * Exercises GRDDLToJenaModel with each source type. An InputStream page uses link elements, a
 * String names its stylesheet in the g:transformation attribute, bytes carry no transformations,
 * and one input is not XML at all.
 */
package com.welleza.ssb.mule.jena.transformers;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.vocabulary.RDF;

import java.io.FileInputStream;

import org.junit.Test;
import org.mule.api.transformer.TransformerException;

public class GRDDLToJenaModelTest {

    private static final String NS = "http://example.org/recipes#";

    @Test
    public void testTransformationLinksAndErrors() throws Exception {
        GRDDLToJenaModel grddl = new GRDDLToJenaModel();
        Model page = (Model) grddl.transform(new FileInputStream("example/menu.xhtml"));
        assertTrue(page.contains(page.getResource(NS + "greekSalad"), RDF.type, page.getResource(NS + "Salad")));

        Model doc = (Model) grddl.transform("<menu xmlns:g='http://www.w3.org/2003/g/data-view#'"
                + " g:transformation='example/recipes.xsl'><dish id='soup' class='Dish'/></menu>");
        assertTrue(doc.contains(doc.getResource(NS + "soup"), RDF.type, doc.getResource(NS + "Dish")));

        // With no links no stylesheet runs, so the model stays empty.
        assertTrue(((Model) grddl.transform("<menu/>".getBytes())).isEmpty());
        try {
            // The parse error must come back wrapped as a TransformerException.
            grddl.transform("not xml");
            fail();
        } catch (TransformerException expected) {
        }
    }
}
