/*
 * Turns an XML or XHTML document into a Jena model the GRDDL way. The input is parsed into a
 * namespace-aware DOM, and the transformation stylesheets it names are collected. Each stylesheet
 * is applied to that same DOM with XSLT, and every RDF/XML output is read into one shared model.
 * Link resolution and the RDF base URI both use the working directory's file URI, and any failure
 * is wrapped in a Mule TransformerException.
 */
package com.welleza.ssb.mule.jena.transformers;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.mule.api.transformer.TransformerException;
import org.mule.transformer.AbstractTransformer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class GRDDLToJenaModel extends AbstractTransformer {

    public final static String GRDDL_NS = "http://www.w3.org/2003/g/data-view#";

    public GRDDLToJenaModel() {
        registerSourceType(String.class);
        registerSourceType(byte[].class);
        registerSourceType(InputStream.class);
        setReturnClass(Model.class);
    }

    /**
     * Applies each GRDDL transformation that the document names and reads the RDF/XML results
     * into one model. Relative links resolve against the working directory.
     */
    public Object doTransform(Object src, String encoding) throws TransformerException {
        try {
            InputSource in;
            if (src instanceof String) {
                in = new InputSource(new StringReader((String) src));
            } else if (src instanceof byte[]) {
                in = new InputSource(new ByteArrayInputStream((byte[]) src));
            } else {
                in = new InputSource((InputStream) src);
            }
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Needed for getAttributeNS and getElementsByTagNameNS below; without it the
            // GRDDL-namespaced attribute is not found.
            dbf.setNamespaceAware(true);
            Document doc = dbf.newDocumentBuilder().parse(in);

            // E.g. when run from /work, the link example/recipes.xsl resolves to
            // file:/work/example/recipes.xsl; an absolute URL link is kept as is.
            URI base = new File("").getAbsoluteFile().toURI();
            Model model = ModelFactory.createDefaultModel();
            for (String link : getTransformations(doc)) {
                String xslt = base.resolve(link).toString();
                ByteArrayOutputStream rdf = new ByteArrayOutputStream();
                // A fresh transformer for each link, each reading the original DOM, so stylesheets
                // never see each other's output.
                TransformerFactory.newInstance().newTransformer(new StreamSource(xslt))
                        .transform(new DOMSource(doc), new StreamResult(rdf));
                // Statements from all stylesheets accumulate in one model; a document naming no
                // links yields an empty model.
                model.read(new ByteArrayInputStream(rdf.toByteArray()), base.toString());
            }
            return model;
        } catch (Exception e) {
            throw new TransformerException(this, e);
        }
    }

    /**
     * The grddl:transformation attribute of the root element, then the transformation links.
     */
    private static List<String> getTransformations(Document doc) {
        List<String> links = new ArrayList<String>();
        String attr = doc.getDocumentElement().getAttributeNS(GRDDL_NS, "transformation");
        // Whitespace separated, so g:transformation='a.xsl b.xsl' gives two links.
        for (String link : attr.trim().split("\\s+")) {
            if (link.length() > 0)
                links.add(link);
        }
        // Matches link elements in any namespace and at any depth, not only in an XHTML head.
        NodeList nodes = doc.getElementsByTagNameNS("*", "link");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element link = (Element) nodes.item(i);
            // Padding with spaces matches transformation as a whole token: rel='transformation
            // stylesheet' counts, rel='transformations' does not.
            if ((" " + link.getAttribute("rel") + " ").contains(" transformation "))
                links.add(link.getAttribute("href"));
        }
        return links;
    }
}
