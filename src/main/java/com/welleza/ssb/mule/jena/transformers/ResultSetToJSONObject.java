/*
 * Mule transformer from a Jena SPARQL ResultSet to a JSONObject. The results are written in the
 * SPARQL JSON results format into a byte buffer, decoded as UTF-8 and parsed back into an org.json
 * object.
 */
package com.welleza.ssb.mule.jena.transformers;

import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.query.ResultSetFormatter;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;
import org.mule.api.transformer.TransformerException;
import org.mule.transformer.AbstractTransformer;

public class ResultSetToJSONObject extends AbstractTransformer {

	
	
    public ResultSetToJSONObject() {
        registerSourceType(ResultSet.class);
        setReturnClass(JSONObject.class);
    }

    public Object doTransform(Object src, String encoding) throws TransformerException {
        try {
            // Any other source type gives null rather than an error; failures while formatting or
            // parsing surface as TransformerException.
            if (src instanceof ResultSet) {
                return transform((ResultSet)src);
            }
            else {
                return null;
            }
        } catch (Exception e) {
            throw new TransformerException(this, e);
        }
    }
    

    public static JSONObject transform(ResultSet rs) throws Exception {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	ResultSetFormatter.outputAsJSON(baos, rs); 
    	return new JSONObject(baos.toString("UTF-8"));
    }
	
    
}
