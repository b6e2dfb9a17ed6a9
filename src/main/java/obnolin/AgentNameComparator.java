/*
 * Orders AgentInfo objects by the string "Last, First" using case-sensitive String.compareTo, so
 * "Smith, Ann" comes before "Smith, Bob". The comparison results live in fields, so an instance
 * should not be shared across threads.
 */
package obnolin;

import java.util.Comparator;

 class AgentNameComparator implements Comparator{
     int result;
     AgentInfo first;
     AgentInfo second;
     String firstKey;
     String secondKey;
     public int compare(Object o1, Object o2){
         first = (AgentInfo)o1;
         second = (AgentInfo)o2;
         
         firstKey = first.getLastName()+", "+first.getFirstName();
         secondKey = second.getLastName()+", "+second.getFirstName();
         
         result = firstKey.compareTo(secondKey);
         return result;
     }
 }
