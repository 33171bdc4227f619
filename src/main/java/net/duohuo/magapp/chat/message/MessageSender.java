/*
 * Keeps an ordered queue of outgoing messages and drains it on a background thread at one message
 * per second, sending each message's sendJson over the socket in the order it was added.
 */
package net.duohuo.magapp.chat.message;

import java.util.ArrayList;
import java.util.Iterator;

import net.duohuo.magapp.chat.MagWebSocketClient;
import net.duohuo.magapp.chat.message.model.MagappMessage;

/**
 * 发送消息，必须要保证发送消息是有顺序的
 * 
 */
public class MessageSender {

	private ArrayList<MagappMessage> list = new ArrayList<MagappMessage>();

	public synchronized void add(MagappMessage message) {
		list.add(message);
	}

	public ArrayList<MagappMessage> getSendList() {
		return list;
	}

	/**
	 * 这里用线程实现FiFo
	 */
	public synchronized void sendMessage(final MagWebSocketClient webSocketClient) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					while (true) {
						synchronized (MessageSender.this) {
							if (list.isEmpty() || !webSocketClient.isOpen()) {
								break;
							}
							MagappMessage message = list.get(0);
							webSocketClient.send(message.getSendJson().toJSONString());
							// Removal comes after send, so a message whose send throws stays at
							// the head. The loop also stops when the socket is closed, leaving the
							// rest queued for the next sendMessage call.
							list.remove(0);
						}
						Thread.currentThread().sleep(1000);
					}
				} catch (Exception e) {
				}

			}
		}).start();
		
	}
}
