package dk.brics.dot.parser.node;

/**
 * Enum of all tokens that can be constructed.
 *
 */
public enum TokenEnum {

    /** Corresponds to the TWhiteSpace token element.*/
    WHITESPACE,

    /** Corresponds to the TCommentSingle token element.*/
    COMMENTSINGLE,

    /** Corresponds to the TCommentBlock token element.*/
    COMMENTBLOCK,

    /** Corresponds to the TStrict token element.*/
    STRICT,

    /** Corresponds to the TGraph token element.*/
    GRAPH,

    /** Corresponds to the TDigraph token element.*/
    DIGRAPH,

    /** Corresponds to the TNode token element.*/
    NODE,

    /** Corresponds to the TEdge token element.*/
    EDGE,

    /** Corresponds to the TSubgraph token element.*/
    SUBGRAPH,

    /** Corresponds to the TLBrace token element.*/
    LBRACE,

    /** Corresponds to the TRBrace token element.*/
    RBRACE,

    /** Corresponds to the TLBracket token element.*/
    LBRACKET,

    /** Corresponds to the TRBracket token element.*/
    RBRACKET,

    /** Corresponds to the TColon token element.*/
    COLON,

    /** Corresponds to the TSemicolon token element.*/
    SEMICOLON,

    /** Corresponds to the TComma token element.*/
    COMMA,

    /** Corresponds to the TEq token element.*/
    EQ,

    /** Corresponds to the TLt token element.*/
    LT,

    /** Corresponds to the TGt token element.*/
    GT,

    /** Corresponds to the TUndir token element.*/
    UNDIR,

    /** Corresponds to the TDir token element.*/
    DIR,

    /** Corresponds to the TIdentifier token element.*/
    IDENTIFIER,

    /** Corresponds to the TNumber token element.*/
    NUMBER,

    /** Corresponds to the TString token element.*/
    STRING,

    /** Corresponds to the TLtSlash token element.*/
    LTSLASH,

    /** Corresponds to the TSlashGt token element.*/
    SLASHGT,

    /** Corresponds to the TTableTag token element.*/
    TABLETAG,

    /** Corresponds to the TFontTag token element.*/
    FONTTAG,

    /** Corresponds to the TTrTag token element.*/
    TRTAG,

    /** Corresponds to the TTdTag token element.*/
    TDTAG,

    /** Corresponds to the TImgTag token element.*/
    IMGTAG,

    /** Corresponds to the TBrTag token element.*/
    BRTAG,

    /** Corresponds to the THtml token element.*/
    HTML,

    /** End of file token. */
    _EOF_
}
