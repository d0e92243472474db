/*
 * Runs the example Mule configuration end to end. A stale result is deleted, Mule is started and
 * the example page is copied into the inbox. The test then waits for the JSON result file and
 * shuts Mule down. The SPARQL JSON bindings must include a row pairing greekSalad with VeggieDish.
 */
package com.welleza.ssb.mule.jena.config;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.mule.api.MuleContext;
import org.mule.config.spring.SpringXmlConfigurationBuilder;
import org.mule.context.DefaultMuleContextFactory;

/**
 * Runs example/mule-config.xml in Mule and drops the example page into its inbox.
 */
public class MuleExampleTest {

    @Test
    public void testPageGivesInferredTypes() throws Exception {
        File out = new File("example/outbox/menu.xhtml.json");
        // Deleted first so the wait below cannot be satisfied by an earlier run's file.
        out.delete();
        MuleContext mule = new DefaultMuleContextFactory().createMuleContext(
                new SpringXmlConfigurationBuilder("example/mule-config.xml"));
        mule.start();
        try {
            FileUtils.copyFileToDirectory(new File("example/menu.xhtml"), new File("example/inbox"));
            // Polls once a second for up to 60 seconds.
            for (int i = 0; i < 60 && !out.exists(); i++)
                Thread.sleep(1000);
            Thread.sleep(1000);
        } finally {
            mule.dispose();
        }
        boolean inferred = false;
        JSONArray rows = new JSONObject(FileUtils.readFileToString(out, "UTF-8"))
                .getJSONObject("results").getJSONArray("bindings");
        for (int i = 0; i < rows.length(); i++) {
            String row = rows.getJSONObject(i).toString();
            // The closing quote makes the IRI end there, so e.g. recipes#greekSaladPlate would not
            // match.
            inferred |= row.contains("recipes#greekSalad\"") && row.contains("recipes#VeggieDish\"");
        }
        assertTrue(inferred);
    }
}
