// Stand-in for the chat SDK's im.threads.business.formatters (not served by any registry): called members only.
package im.threads.business.formatters

class JsonFormatter
