/*
 * Runs a SELECT over a one-triple model through ResultSetToJSONObject and checks the SPARQL JSON
 * shape: head.vars in query order, and binding rows with a value field per variable. A payload
 * that is not a result set must give null.
 */
package com.welleza.ssb.mule.jena.transformers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hp.hpl.jena.query.QueryExecutionFactory;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;

import org.json.JSONObject;
import org.junit.Test;

public class ResultSetToJSONObjectTest {

    @Test
    public void testResultSetGivesSparqlJsonAndOtherPayloadNull() throws Exception {
        Model m = ModelFactory.createDefaultModel();
        m.createResource("http://example.org/a").addProperty(m.createProperty("http://example.org/p"), "x");
        ResultSetToJSONObject transformer = new ResultSetToJSONObject();

        JSONObject json = (JSONObject) transformer.transform(QueryExecutionFactory.create(
                "SELECT ?s ?o WHERE { ?s ?p ?o }", m).execSelect());
        // The first var is s because the SELECT lists ?s before ?o.
        assertEquals("s", json.getJSONObject("head").getJSONArray("vars").getString(0));
        JSONObject row = json.getJSONObject("results").getJSONArray("bindings").getJSONObject(0);
        assertEquals("http://example.org/a", row.getJSONObject("s").getString("value"));
        assertEquals("x", row.getJSONObject("o").getString("value"));
        assertNull(transformer.doTransform("not a result set", null));
    }
}
