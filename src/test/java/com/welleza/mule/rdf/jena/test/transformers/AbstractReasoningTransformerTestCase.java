/*
 * Shared test for reasoner setups: subclasses supply the RDFData for the ontology list and may
 * reconfigure the IncrementalJenaReasoner, which starts with no reasoner name. Two messages are
 * sent, and the second result must show a type that depends on both, so earlier messages must stay
 * in the model.
 */
package com.welleza.mule.rdf.jena.test.transformers;

import static org.junit.Assert.assertTrue;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.vocabulary.RDF;
import com.welleza.mule.rdf.jena.common.IncrementalJenaReasoner;
import com.welleza.mule.rdf.jena.common.RDFData;

import java.io.StringReader;
import java.util.ArrayList;

import org.junit.Test;

/**
 * Sends instance data through a reasoner over example/recipes.ttl.
 */
public abstract class AbstractReasoningTransformerTestCase {

    public static final String NS = "http://example.org/recipes#";

    public abstract RDFData getRDFData(ArrayList ontList);

    public abstract void configureReasoner(IncrementalJenaReasoner reasoner);

    private static Model read(String n3) {
        // Prefixes each snippet with the : namespace so tests can write :carrot; no base URI is
        // given.
        return ModelFactory.createDefaultModel().read(
                new StringReader("@prefix : <" + NS + "> . " + n3), null, "N3");
    }

    @Test
    public void testReasoningAccumulatesMessages() throws Exception {
        ArrayList<String> ontList = new ArrayList<String>();
        ontList.add("example/recipes.ttl");
        IncrementalJenaReasoner reasoner = new IncrementalJenaReasoner(getRDFData(ontList), null);
        configureReasoner(reasoner);

        // The carrot fact arrives only in this first message, so the later inference needs it to
        // have been kept.
        reasoner.transform(read(":carrot a :Vegetable ."));
        Model inferred = (Model) reasoner.transform(read(":soup a :Dish ; :hasIngredient :carrot ."));
        assertTrue(inferred.contains(inferred.getResource(NS + "soup"), RDF.type,
                inferred.getResource(NS + "VeggieDish")));
    }
}
