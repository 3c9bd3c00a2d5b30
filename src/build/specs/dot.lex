# dk.brics.dot.parser.lexer
# Tokens of the dot lexer, in lexer bit order (= the cases of Lexer.nextToken = TokenEnum order).
# The lowest bit wins when several tokens accept the same text, so the keywords come before
# TIdentifier. The input arrives as bytes, so \x80-\xff covers the bytes of UTF-8 text.
# NAME          PATTERN
%ignored TWhiteSpace TCommentSingle TCommentBlock
TWhiteSpace     [\t\n\r\f ]+
TCommentSingle  (//|#)[^\n\r]*
TCommentBlock   /\*([^*]|\*+[^*/])*\*+/
TStrict         strict
TGraph          graph
TDigraph        digraph
TNode           node
TEdge           edge
TSubgraph       subgraph
TLBrace         {
TRBrace         }
TLBracket       \[
TRBracket       \]
TColon          :
TSemicolon      ;
TComma          ,
TEq             =
TLt             <
TGt             >
TUndir          --
TDir            ->
TIdentifier     [A-Za-z_\x80-\xff][A-Za-z0-9_\x80-\xff]*
TNumber         -?(\.[0-9]+|[0-9]+(\.[0-9]*)?)
# a backslash escapes any character, also the line break of a continued line
TString         "([^"\\]|\\.)*"
TLtSlash        </
TSlashGt        />
TTableTag       TABLE
TFontTag        FONT
TTrTag          TR
TTdTag          TD
TImgTag         IMG
TBrTag          BR
# an HTML label: '<' ... '>' with tags nested inside, up to three levels deep
THtml           <([^<>]|<([^<>]|<[^<>]*>)*>)*>
