package analisis;

%%
%byaccj
%line
%unicode
%scanerror java.lang.Error

%{
	public int line() {
		return yyline + 1;
	}
%}

%%
"//".*						{ }
[ \t\r\n\f]+				{ }
"CATEGORIES"				{ return Parser.CATEGORIES; }
"NODES"						{ return Parser.NODES; }
"->"						{ return Parser.FLECHA; }
[a-zA-Z_][a-zA-Z0-9_]*		{ return Parser.IDENT; }
// Any other character, the separators ; , : * among them, goes to the parser as itself.
[^]							{ return yycharat(0); }
