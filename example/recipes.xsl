<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
        xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#">
  <xsl:template match="/">
    <rdf:RDF>
      <xsl:for-each select="//*[@id and @class]">
        <rdf:Description rdf:about="http://example.org/recipes#{@id}">
          <rdf:type rdf:resource="http://example.org/recipes#{@class}"/>
        </rdf:Description>
      </xsl:for-each>
    </rdf:RDF>
  </xsl:template>
</xsl:stylesheet>
