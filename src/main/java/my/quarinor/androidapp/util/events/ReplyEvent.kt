/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package my.quarinor.androidapp.util.events

class ReplyEvent
