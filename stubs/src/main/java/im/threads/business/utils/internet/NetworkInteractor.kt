// Stand-in for the chat SDK's im.threads.business.utils.internet (not served by any registry): called members only.
package im.threads.business.utils.internet

class NetworkInteractor
