// Stand-in for Compose UI's AnnotatedString under the name app.compose.lambdas.AnnotatedText (the
// type of the markdown blocks' text); the AnnotatedString stand-in (l1.e_2) implements it.
package app.compose.lambdas

interface AnnotatedText
